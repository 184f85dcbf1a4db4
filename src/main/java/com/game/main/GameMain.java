/*
 * Main game Activity. At startup it covers its content with a full-screen loading image for four
 * seconds, it supplies the payment implementation, and it sends the back key to the exit flow.
 */
package com.game.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callevex.util.Utils;

public class GameMain extends BaseMain {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addContentView places the overlay above views already in the content area, so this call
        // comes after super.onCreate.
        addSplashCommom();
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public IPay getPay2() {
        return new Pay4399(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back is handled here by exitGame without calling the superclass; every other key goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGame();
        } else
            return super.onKeyDown(keyCode, msg);

        return false;
    }

    private void addSplashCommom() {
        int id = Utils.getDrawableId(this, "loading");
        // An id below 1 is taken to mean there is no such drawable, so no overlay is shown.
        if (id < 1)
            return;
        try {
            final RelativeLayout root = new RelativeLayout(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(id);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            root.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            addContentView(root, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // hide the splash image after four seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The overlay is only hidden, not removed, so it stays in the view tree.
                    root.setVisibility(View.GONE);
                }
            }, 4000);
        } catch (Exception e) {
        }
    }
}
