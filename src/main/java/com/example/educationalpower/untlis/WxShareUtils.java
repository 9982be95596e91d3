/*
 * Sends requests to the WeChat open SDK and prepares bitmap data. shareWeb and pay each build an
 * IWXAPI for the given app id, show a toast and return when WeChat is not installed, and otherwise
 * fill a request and send it. bmpToByteArray crops a bitmap to a square and compresses it to JPEG
 * bytes.
 */
package com.example.educationalpower.untlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {

    public static void shareWeb(Context context,   String mWXID,String webpageUrl, String title, String description, Bitmap bitmap, String scene) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, mWXID);

        if(!msgApi.isWXAppInstalled()){
            MyTools.showToast(context,"您还没有安装微信");
            return ;
        }
        // 初始化一个WXWebpageObject对象，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
// 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        //设置缩略图
        msg.setThumbImage(bitmap);
// 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = "webpage";
        req.message = msg;
        // scene must not be null, since equals is called on it. "1" shares to a chat; any other
        // value shares to the timeline and first stores "typeaa" as "2".
        if (scene.equals("1")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            SharedPreferenceUtil.SaveData("typeaa","2");
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        msgApi.sendReq(req);
    }

    /**
     * Asks WeChat to pay the order prepayId. Like shareWeb, it shows a toast and sends nothing when
     * WeChat is not installed; the order then stays unpaid.
     */
    public static void pay(Context context, String mWXID, String prepayId) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, mWXID);
        if(!msgApi.isWXAppInstalled()){
            MyTools.showToast(context,"您还没有安装微信");
            return ;
        }
        PayReq req = new PayReq();
        req.appId = mWXID;
        req.prepayId = prepayId;
        // Fixed value of the package field for WeChat app payment.
        req.packageValue = "Sign=WXPay";
        msgApi.sendReq(req);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] result = null;
        //将bitmap转成正方形
        int canvas_w;
        int canvas_h;
        // The square side is the smaller dimension: a 300x500 bitmap gives 300x300, copied from
        // its top-left corner.
        if (bmp.getHeight()>bmp.getWidth()){
            canvas_w = bmp.getWidth();
            canvas_h = bmp.getWidth();
        }else {
            canvas_w = bmp.getHeight();
            canvas_h = bmp.getHeight();
        }
        // RGB_565 has no alpha channel, so transparent areas come out opaque.
        Bitmap canvasImg = Bitmap.createBitmap(canvas_w, canvas_h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(canvasImg);
        // Closing a ByteArrayOutputStream has no effect and throws nothing, so the first pass
        // returns.
        while (true) {
            canvas.drawBitmap(bmp,new Rect(0, 0, canvas_w, canvas_h),new Rect(0, 0, canvas_w, canvas_h), null);

            if (needRecycle){
                // With needRecycle the source bitmap is recycled after drawing, so the caller must
                // not use it afterwards.
                bmp.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Quality 10 out of 100 keeps the byte array small at the cost of image quality.
            canvasImg.compress(Bitmap.CompressFormat.JPEG, 10, output);
            canvasImg.recycle();

            result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                //关闭流失败时按高度重新绘制
                canvas_w = bmp.getHeight();
                canvas_h = bmp.getHeight();
            }
        }
    }
}
