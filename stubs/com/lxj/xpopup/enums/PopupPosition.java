// Stand-in for XPopup, which no registry serves: the side a drawer comes from.
package com.lxj.xpopup.enums;

/**
 * XPopup's enum also has Top and Bottom.
 */
public enum PopupPosition { Left, Right }
