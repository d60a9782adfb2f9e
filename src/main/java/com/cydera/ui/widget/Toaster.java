/*
 * Shows a short toast in the notify layout. Its text background is tinted with the notify color,
 * and it sits at the bottom, raised by notify_offset.
 */
package com.cydera.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.cydera.ui.R;
import com.cydera.ui.Dimens;
import com.cydera.ui.Ids;
import com.cydera.ui.Text;
import com.cydera.ui.util.ColorResources;

public class Toaster {

    /**
     * Resolves the string before the null check in the other overload, so this overload needs a
     * non-null context.
     */
    public static void showMessage(Context context, int message) {
        showMessage(context, context.getString(message));
    }

    public static void showMessage(Context context, String message) {

        if (context != null) {
            View view = View.inflate(context, R.layout.view_notify, null);
            Text text = (Text) view.findViewById(Ids.text);
            text.setText(message);
            // mutate keeps the tint from changing the same drawable shared by other views.
            text.getBackground().mutate().setColorFilter(ColorResources.getColorCompat(context.getResources(), R.color.notify), PorterDuff.Mode.MULTIPLY);

            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDimensionPixelSize(Dimens.notify_offset));
            toast.setView(view);
            toast.show();
        }
    }
}
