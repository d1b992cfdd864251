// Stand-in for PickerView (com.bigkoo.pickerview), a library the registry does not serve.
// It has only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.graphics.Color;

/**
 * The settings the builders record and the picker dialogs read.
 */
public class PickerOptions {
    public String titleText = "";
    public String submitText = "OK";
    public String cancelText = "Cancel";
    /** Text size of the title bar buttons, in sp. */
    public int subCalSize = 17;
    /** Text size of the wheels, in sp. */
    public int contentTextSize = 18;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public int bgColor = Color.WHITE;
    public int textColorCenter = Color.BLACK;
    /** Centred dialog when true, otherwise a sheet at the bottom of the screen. */
    public boolean isDialog;

    // options picker
    public int option1;
    public int option2;
    /** When the first wheel changes, the second goes back to its first item. */
    public boolean restoreItem;

    // time picker: year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
}
