// Stand-in for XPopup's popup options (obfuscated as xg.f_2, joined here). The two flags are set by
// the callers; the BasePopupView stand-in shows every popup the same way.
package app.popup;

public class PopupConfig {
    public Boolean popupFlag;
    public Boolean b;
}
