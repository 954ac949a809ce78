// Stand-in for an outside lock class: a plain object to synchronize on.
package L0;

public final class b_2 {
}
