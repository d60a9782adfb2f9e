/*
 * Dialog view with a color grid and a dismiss button. init inflates the layout and wires the grid
 * to ColorSelectionListener and the button to DismissClickListener. Both handlers read this
 * dialog's listener fields and then dismiss it. The setters return this so they can be chained
 * after construction.
 */
package com.cydera.ui.dialog;

import android.app.Activity;

import com.cydera.ui.Button;
import com.cydera.ui.Ids;
import com.cydera.ui.R;
import com.cydera.ui.widget.Colors;
import com.cydera.ui.widget.ColoringSelectedListener;

public class ColorPickerDialog extends BaseDialogView {

  protected DismissListener dismissListener;
  protected ColoringSelectedListener colorListener;
  protected Colors colorPicker;
  protected Button dismissButton;

  public ColorPickerDialog(Activity activity) {
    super(activity);
  }

  @Override
  protected void init() {
    // Runs from the BaseDialogView constructor, so the views below exist as soon as construction
    // returns and the setters can use them.
    super.init();

    inflateLayout(R.layout.dialog_colors);

    colorPicker = (Colors) findViewById(Ids.colors);
    dismissButton = (Button) findViewById(Ids.dismiss);

    // Each handler keeps a reference to this dialog, so listeners set later through the setters
    // are still seen at click time.
    colorPicker.setOnColorSelected(new ColorSelectionListener(this));
    dismissButton.setOnClickListener(new DismissClickListener(this));
  }

  public ColorPickerDialog setColor(int color) {
    colorPicker.select(color);
    return this;
  }

  public ColorPickerDialog setButtonText(int text) {
    dismissButton.setText(text);
    return this;
  }

  public ColorPickerDialog setButtonTextColor(int color) {
    dismissButton.setTextColor(color);
    return this;
  }

  public ColorPickerDialog setColorListener(ColoringSelectedListener listener) {
    this.colorListener = listener;
    return this;
  }
}
