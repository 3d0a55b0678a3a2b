/*
 * Turns a label bitmap into per-row raster commands and sends them to the printer one copy at a
 * time through the shared PrinterInstance singleton. print may crop the bitmap by the print-head
 * offsets in info, then rescales it, dithers it to pure black and white with
 * convertGreyImgByFloyd, and packs each row into a command with bitmap2PrinterBytes. After each
 * copy it sends a status request and repeats that copy when the reply is negative. Model 1 gets
 * extra byte sequences before and after each image, and other models get three newlines after it.
 */
package com.nornenix.app.mht;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.utils.LogUtils;

/**
 * <pre>
 *  @desc desc 标签打印机打印操作类
 * </pre>
 */


public class MHTOperator {
    private static final String TAG = "MHTOperator";

    /**
     * isError is only read, never changed, so when it is true the loop body never runs and nothing
     * is sent.
     */
    public static void print(Bitmap bitmap, int model, int copies, boolean isError, ModelBase info, Label label) {
        int countNum = 0;
        for (int index = 0; index < copies && !isError; index++) {
            // Integer division decides the case: heights 384 and 391 both give 48 and get the
            // leading sequence, while 392 gives 49 and does not.
            if (model == 1 && bitmap.getHeight() / 8 <= 48)
                PrinterInstance.getInstance().sendBytesData(new byte[]{26, 35}, 20, 512);
            float y =0f;
            float x=0f;
            if (info != null) {
                // Offsets stay at zero without info, so no element can set flag unless it already
                // exceeds the full label height times 8.
                y = info.getPrintHeadY() * 8.0F;
                x = info.getPrintHeadX() * 8.0F;
            }
            boolean flag = false;
            for (int i = 0; i < label.Elements.size (); i++) {
                // flag becomes true if at least one element's height minus twice its top is
                // greater than the printable height; one match is enough to crop.
                if (label.Elements.get(i).height - label.Elements.get(i).top * 2.0F > label.Height * 8.0F - y)
                    flag =true;
            }
            LogUtils.i(TAG, "flag:" + flag);
            Bitmap cropBitmap;
            if (flag)
                cropBitmap = BitmapUtils.cropBitmap(bitmap, (int) (bitmap.getWidth() - 2 * x), (int) (bitmap.getHeight() - 2 * y));
            else
                cropBitmap = bitmap;
            // The rescale target is the crop's own size. Grey values above 128 become white, and a
            // padding of 0 means no zero bytes go before each row's data.
            byte[] command =bitmap2PrinterBytes(convertGreyImgByFloyd(resetBitmapSize(cropBitmap.getWidth(), cropBitmap.getHeight(), cropBitmap),128),0);
            PrinterInstance.getInstance().sendBytesData(command, 20, 512);
            if (model == 1)
                PrinterInstance.getInstance().sendBytesData(new byte[]{26, 34, 26, 36}, 20, 512);
            else
                PrinterInstance.getInstance().sendBytesData("\n\n\n".getBytes());

            byte[] bytes = {0x10, 0x04, 0x04};
            // countNum is shared by all copies, so the status-driven repeats total at most three
            // per call to print.
            int status = PrinterInstance.getInstance().sendBytesData(bytes, 500, 512);
            // A negative status prints the same copy again, at most three times in a job.
            if (status < 0 && countNum < 3) {
                countNum++;
                index--;
            }
        }
    }

    private static Bitmap resetBitmapSize(float goalWidth, float goalHeight, Bitmap cropBitmap) {
        int width = cropBitmap.getWidth();
        int height = cropBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each scale factor is goal size over current size, so passing the bitmap's own width and
        // height gives factors of 1 and an equal-sized copy.
        matrix.postScale(goalWidth / width , goalHeight / height );
        return Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight(), matrix, true);
    }

    //发送打印命令后补齐
    private static void printfWrap(int countNum) {
        try {
            StringBuilder builder = new StringBuilder();
            // Builds countNum lines of a space plus newline; with zero the send gets an empty
            // array. Any exception is logged and not rethrown.
            for (int index = 0; index < countNum; index++) {
                builder.append(" \n");
            }
            PrinterInstance.getInstance().sendBytesData(builder.toString().getBytes());
        } catch (Exception e) {
            LogUtils.i(TAG, "printfWrap e:" + e);
        }
    }

   //Floyd 抖动二值化处理
    public static Bitmap convertGreyImgByFloyd(Bitmap img,int degree) {
        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高

        int []pixels = new int[width * height]; //通过位图的大小创建像素点数组

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int []gray = new int[height*width];
        for(int i=0;i<height;i++)  {
            for(int j=0;j<width;j++) {
                int grey = pixels[width*i+j];

                int red = ((grey  & 0x00FF0000 ) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // Luma weights sum to 1, so the grey level stays within 0 to 255 before error
                // diffusion shifts it.
                grey = (int)(red*0.299+green*0.587+blue*0.114);
                gray[width*i+j] = grey;
            }
        }
        for(int i=0;i<height;i++) {
            // Odd rows run right to left so the error spreads in a serpentine pattern, which keeps
            // diffusion from always drifting to the same side.
            if (i % 2 == 1) {
                for(int j = width-1;j>=0;j--) {
                    //获取像素
                    int g = gray[i*width+j];
                    int pixel;
                    //黑白
                    if(g>degree) {
                        pixel = 0xffffffff;
                        // Example with degree 128: g=200 turns white with error -55, the row
                        // neighbour gets -55*3/8 = -20 (truncated toward zero), and the diagonal
                        // gets -55/4 = -13.
                        g = g-255;
                    }else{
                        pixel = 0xff000000;
                    }
                    //赋于新颜色
                    pixels[i*width+j] = pixel;


                    //周围
                    if(j>0 && i<height-1) {
                        // Weights of 3/8, 3/8 and 1/4 add up to the whole error. On edge pixels
                        // only the neighbours that exist receive a share, and the rest is dropped.
                        gray[i*width+j-1] += g*3/8;
                        gray[(i+1)*width+j] += g*3/8;
                        gray[(i+1)*width+j-1] += g/4;
                    }else if(j==0 && i<height-1) {
                        gray[(i+1)*width+j] += g*3/8;
                    }else if(j>0 && i == height-1) {
                        gray[i*width+j-1] += g*3/8;
                    }
                }
            }else{
                for(int j=0;j<width;j++) {
                    int g = gray[i*width+j]  ;
                    int pixel;
                    if (g>degree) {
                        pixel = 0xffffffff;
                        g = g-255;
                    }else{
                        pixel = 0xff000000;
                    }
                    pixels[i*width+j] = pixel;
                    //周围
                    if(j<width-1 && i<height-1) {
                        //右边、下面、右下角
                        gray[i*width+j+1] += g*3/8;
                        gray[(i+1)*width+j] += g*3/8;
                        gray[(i+1)*width+j+1] += g/4;
                    }else if(j==width-1 && i<height-1) {
                        //最右边
                        gray[(i+1)*width+j] += g*3/8;
                    }else if(j<width-1 && i == height-1) {
                        gray[i*width+j+1] += g*3/8;
                    }
                }
            }
        }
        // Only opaque black and white are written, so RGB_565 keeps them exactly.
        Bitmap dst = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565); //创建空位图
        dst.setPixels(pixels, 0, width, 0, 0, width, height);
        return dst;

    }

    //底层打印
    private static byte[] bitmap2PrinterBytes(Bitmap bitmap, int i){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Columns beyond a multiple of 8 are dropped; a width of 100 gives 12 bytes, which cover
        // 96 pixels.
        int a=width/8;
        // Each row takes the command byte, the count byte, i padding bytes, a data bytes and two
        // trailing bytes, which is a+i+4, so n ends exactly at the array length.
        byte[] b=new byte[(a+i+4)*height];

        int n=0;
        byte[] temp=new byte[a];
        int[] temp2=new int[8];
        for(int j=0;j<height;j++){
            for(int k=0;k<a;k++){
                //1位
                for(int m=0;m<8;m++){
                    int x=k*8+m;
                    int pixel = bitmap.getPixel(x,j);
                    int red = ((pixel  & 0x00FF0000 ) >> 16);
                    int green = ((pixel  & 0x0000FF00) >> 8);
                    int blue = pixel & 0x000000FF;
                    int gary = (int)(red * 0.299 + green * 0.587 + blue * 0.114);
                    // Dark pixels with grey at or below 128 become 1 bits.
                    temp2[m] = gary<=128?1:0;
                }
                // The leftmost pixel goes into the highest bit. For example, only pixel 0 dark
                // gives 128.
                int ff=temp2[0]*128+temp2[1]*64+temp2[2]*32+temp2[3]*16+temp2[4]*8+temp2[5]*4+temp2[6]*2+temp2[7]*1;
                temp[k]=(byte) ff;
            }
            if(j==0){
                //行打印命令
                b[n++]=0x16;  //命令
                // The cast keeps only the low 8 bits, so the count is exact only while a+i is at
                // most 255.
                b[n++]=(byte) (a+i);  //pL
                for (int m=0;m<i;m++){         //补齐内容
                    b[n++]=0x0;
                }
                for(int p=0;p<a;p++){
                    b[n++]=temp[p];
                }
                b[n++]=0x15;
                b[n++]=0x1;
            }else{
                //行打印命令
                b[n++]=0x16;  //命令
                b[n++]=(byte) (a+i);  //pL
                for (int m=0;m<i;m++){          //补齐内容
                    b[n++]=0x0;
                }
                for(int e=0;e<a;e++){
                    b[n++]=temp[e];
                }
                b[n++]=0x15;
                b[n++]=0x1;
            }

        }
        return b;
    }
}
