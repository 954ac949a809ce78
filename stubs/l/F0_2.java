// Stand-in for the support library's list popup (not reachable here): only its drop-down list.
package l;

public class F0_2 {
    public u0_2 h;
}
