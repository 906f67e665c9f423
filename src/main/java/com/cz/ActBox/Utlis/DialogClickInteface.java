package com.cz.ActBox.Utlis;

/**
 * What a dialog fragment reports to its host activity.
 */
public interface DialogClickInteface {
    /**
     * text may be null; MainActivity then shows nothing for a dialog other than the theme dialog.
     */
    void onClickYes(String text);

    void onClickNo();
}
