// Stand-in for the support library's list popup (not reachable here): only its drop-down list.
package androidx.appcompat.widget;

/**
 * Has no methods here, unlike the library class, which shows and dismisses its popup.
 */
public class ListPopupWindow {
    public DropDownListView mDropDownList;
}
