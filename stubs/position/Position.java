// Stand-in for XPopup's PopupPosition enum (XPopup is not served).
package position;

public enum Position {
    Left,
    Right,
    Top,
    Bottom
}
