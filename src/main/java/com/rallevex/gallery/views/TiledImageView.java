/*
 * Draws a repeating tile of a drawable resource across the whole view, on top of the normal image
 * content. The paint is built once at construction, and onDraw uses it only when that setup
 * succeeded.
 */
package com.rallevex.gallery.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallevex.gallery.R;

public class TiledImageView extends AppCompatImageView {

    private Paint tilePaint;

    public TiledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTiles();
    }

    private void initTiles() {
        try {
            // Any exception during decoding or shader setup is caught below. That leaves tilePaint
            // null, so onDraw draws only the image.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_password_calculator_bg);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            tilePaint = new Paint();
            tilePaint.setShader(shader);
            setScaleType(ScaleType.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tilePaint != null) {
            // drawPaint fills the entire clip with the REPEAT shader, after super has already
            // drawn the image.
            canvas.drawPaint(tilePaint);
        }
    }
}
