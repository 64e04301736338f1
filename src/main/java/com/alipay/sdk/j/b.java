/*
 * Builds a rounded loading dialog, laid out entirely in code, with a spinning icon beside a text
 * label. The constructor receives a shared a_2 task object, and the dialog reads its context d and
 * its message e. c in this package creates and shows the dialog, and d dismisses it. The icon
 * starts as a string held in a_2.a, which com.alipay.sdk.c.a_2.a turns into bytes. Those bytes are
 * then decoded as a bitmap and scaled to the screen's density.
 */
package com.alipay.sdk.j;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class b extends AlertDialog {
    /**
     * Shared task state: its context d supplies the icon margins and its string e supplies the
     * label text.
     */
    private a_2 a;

    protected b(a_2 task, Context context) {
        super(context);
        a = task;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating. For example,
     * density 3.0 and 17 dp give 51 px. With a null context the system resources' metrics are
     * used, so the size still resolves.
     */
    private static int a(Context context, float f) {
        DisplayMetrics displayMetrics;
        if (context == null) {
            displayMetrics = Resources.getSystem().getDisplayMetrics();
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return (int) (displayMetrics.density * f);
    }

    /**
     * Returns null on any failure during byte conversion or decoding, and the ImageView then shows
     * no icon. inDensity DENSITY_XXHIGH (480) with the device dpi as target makes BitmapFactory
     * scale the image, e.g. to half size on a 240 dpi device.
     */
    private static Drawable a(Context context, String str) {
        InputStream inputStream = null;
        BitmapDrawable bitmapDrawable;
        try {
            inputStream = new ByteArrayInputStream(com.alipay.sdk.c.a_2.a(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(inputStream, null, options));
        } catch (Throwable th) {
            // inputStream is still null if the byte conversion itself threw, hence the check
            // before closing.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        return bitmapDrawable;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        LinearLayout linearLayout = new LinearLayout(context);
        // The bar has a fixed height of 50 dp, is as wide as its contents, and is centered in the
        // dialog frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, a(context, 50.0f));
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A fixed ARGB fill with 5 dp rounded corners forms the visible dialog body. The window
        // background is cleared at the end of onCreate so that only this shape shows.
        gradientDrawable.setColor(-450944201);
        gradientDrawable.setCornerRadius(a(context, 5.0f));
        linearLayout.setBackgroundDrawable(gradientDrawable);
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(a(context, 20.0f), a(context, 20.0f));
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        // These margins are computed from the task's context a.d, not the dialog's own context.
        // The 17 dp left margin matches the label's 17 dp right margin, so the content sits evenly
        // inside the bar.
        layoutParams2.setMargins(a(this.a.d, 17.0f), a(this.a.d, 10.0f), a(this.a.d, 8.0f), a(this.a.d, 10.0f));
        imageView.setLayoutParams(layoutParams2);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(a(context, a_2.a));
        // The pivot is at the view's center (0.5 relative to itself) and the interpolation is
        // linear. With infinite repeats this gives a steady spin of about one turn every 900 ms.
        Animation rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(900);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
        TextView textView = new TextView(context);
        // Falls back to a built-in Chinese "loading" caption when the task's message is null or
        // empty.
        textView.setText(TextUtils.isEmpty(this.a.e) ? "正在加载" : this.a.e);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        layoutParams3.setMargins(0, 0, a(context, 17.0f), 0);
        textView.setLayoutParams(layoutParams3);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        setContentView(linearLayout);
        // Without a transparent window background, the default dialog frame would show around the
        // rounded bar.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
