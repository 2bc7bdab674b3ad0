// Stand-in for XPopup, which no registry serves: how a popup is shown.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupPosition popupPosition = PopupPosition.Left;
    public boolean hasShadowBg = true;
    public boolean isDismissOnTouchOutside = true;
}
