/*
 * Static image helpers: a centered crop to a given aspect ratio, a scale to exact dimensions
 * through a Matrix, and saving a bitmap to a file path as JPEG at quality 100. The methods are
 * independent of each other.
 */
package com.branelin.kaitu.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /*
     *  裁剪 bitmap
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int cropWidth , int cropHeight, int cropImgWidth){
        // Crops to the cropWidth:cropHeight ratio at width cropImgWidth, or at the full width when
        // that is 0, centered on both axes. For example, a 1000x800 bitmap with ratio 4:3 and
        // cropImgWidth 0 gives height 1000*3/4=750, cropX 0 and cropY 25. The integer division
        // truncates.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropedWidth = 0;
        if(cropImgWidth == 0) {
            cropedWidth = width;
        }else {
            cropedWidth = cropImgWidth;
        }
        // 高宽比
        int bmpScale = cropHeight * cropedWidth / cropWidth;
        int cropX = (width - cropedWidth) / 2;
        int cropY = (height - bmpScale) / 2;
        return Bitmap.createBitmap(bitmap, cropX, cropY, cropedWidth, bmpScale,null, false);
    }
    /*
     *  缩放 bitmap
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth ,int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // The two axes are scaled separately, so the aspect ratio changes when the factors differ:
        // 200x100 to 100x100 gives 0.5 by 1.0.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width , height, matrix, true);
    }
    /**
     * Returns true after the stream is flushed and closed, and false when opening or writing
     * throws IOException.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Log.i("tttttttttttttttt", "run: FileOutputStream ");
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            Log.i("tttttttttttttttt", "run: IOException "+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
}
