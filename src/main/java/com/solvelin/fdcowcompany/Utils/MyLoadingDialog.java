/*
 * Shows a loading indicator: the constructor inflates a layout holding an image and a text, queues
 * the image's frame animation to start, and installs the view as the dialog content, after which
 * setMessage changes the text.
 */
package com.solvelin.fdcowcompany.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.R;

public class MyLoadingDialog extends Dialog {

    private Context context;

    private ImageView img;

    private TextView txt;

    private AnimationDrawable mAnimation;

    public MyLoadingDialog(Context context) {
        super(context, R.style.loadingdialog);
        this.context= context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.layout_baseloadingdialog, null);
        img=(ImageView) view.findViewById(R.id.baseloadingdialog_img);
        txt=(TextView) view.findViewById(R.id.baseloadingdialog_txt);
        // The cast needs the image's background in this layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here, and a missing background makes the later
        // start() fail.
        mAnimation=(AnimationDrawable) img.getBackground();
        Log.e("ms--loading","loading……");
        // start the frame animation once the view is attached
        img.post(new Runnable() {
            @Override
            public void run() {

                mAnimation.start();
            }
        });
        setContentView(view);
    }
    /**
     * Only sets the text on the view inflated in the constructor, so it works before or after the
     * dialog is shown.
     */
    public void setMessage(String msg){
        txt.setText(msg);
    }
}
