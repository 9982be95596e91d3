/*
 * Helpers for downloaded files: one shared progress dialog, copying a stream into a fixed folder
 * on external storage, and building a VIEW intent for a file. showProgressDialog and
 * closeProgressDialog work as a pair on the static mDialog, and the dismiss listener clears it so
 * a later show creates a fresh dialog. writeToSDCard saves under getDownloadPath(), and
 * getFileIntent picks a MIME type from the file's extension through getMIMEType.
 */
package com.example.educationalpower.untlis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadUtils {
    /**
     * At most one dialog exists for all callers; non-null means one has been shown and not yet
     * dismissed.
     */
    private static ProgressDialog mDialog;
    //显示ProgressDialog
    public static void showProgressDialog(Activity context) {

        // A second call while a dialog exists does nothing, even when it comes from a different
        // activity.
        if (mDialog == null) {
            mDialog = new ProgressDialog(context);
            //设置进度条风格，风格为圆形，旋转的
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            //设置ProgressDialog 提示信息
            mDialog.setMessage("请稍等");
            //设置ProgressDialog 的进度条是否不明确
            mDialog.setIndeterminate(false);
            //设置ProgressDialog 是否可以按退回按键取消
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            // The dialog can be cancelled with Back, so clearing the field here keeps a cancelled
            // dialog from blocking the next show.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });
            mDialog.show();

        }
    }
    //关闭ProgressDialog
    public static void closeProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
    * 获取当前文件的intent
    */
    public static Intent getFileIntent(Activity  activity, File file ) {
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上
            uri = FileProvider.getUriForFile(activity, "com.example.smartclassroom.fileprovider", file);
        }
        String type = getMIMEType(file);
        Intent intent = new Intent();
        // NEW_TASK allows starting from a non-activity context, and GRANT_READ lets the receiving
        // app read the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);//设置intent的Action属性
        intent.setDataAndType(uri, type);
        return intent;
    }

    //写入sD卡
    /**
     * Returns true only when the whole stream was written to the file.
     */
    public static boolean  writeToSDCard(String filename,InputStream in){
        File file;
        FileOutputStream fos = null;
        // Without mounted external storage nothing is written or read, and the method returns
        // false.
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED))
        {
            String path = getDownloadPath();
            File pathFile = new File(path);
            if(!pathFile.exists()){
                pathFile.mkdirs();
            }
            file = new File(path, filename);
            //如果文件存在先删除
            if(file.exists()){
                file.delete();
            }

            try {
                fos = new FileOutputStream(file);
                //每次读取2048个字节
                byte buf[] = new byte[1024*2];
                int current = 0;
                // read returns -1 at the end of the stream. A 5000-byte stream is written as 2048,
                // 2048 and 904 bytes.
                while ((current = in.read(buf)) != -1) {
                    //写到文件里
                    fos.write(buf, 0, current);
                }
                //调用flush()方法，更新文件信息
                fos.flush();
                // in is never closed here; the caller keeps ownership of it.
                fos.close();
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Only the copy can fail here, after fos was opened. The stream is closed and the
                // partial file removed, so it is not later opened as a cached copy.
                try {
                    fos.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                file.delete();
            }

        }
        return false;
    }
    /**
     * 获取下载到本地的路径
     */
    public static String getDownloadPath() {
        // Ends in "/", so the folder path and the file name join directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/jyqg/Doc/";
    }
    /**
     * 根据文件后缀名获得对应的MIME类型。
     */
    private static String getMIMEType(File file) {

        // Kept when the extension matches none of the cases below.
        String type="*/*";
        String fName = file.getName();
//获取后缀名前的分隔符"."在fName中的位置。
        int dotIndex = fName.lastIndexOf(".");
        /* 获取文件的后缀名*/
        String end=fName.substring(dotIndex + 1,fName.length()).toLowerCase();
//根据后缀名匹配对应的MIME类型。
        if (end.equals("pdf")){
            type = "application/pdf";
        } else if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
                type = "audio/*";
            }  else if (end.equals("3gp") || end.equals("mp4") || end.equals("avi") || end.equals("mkv") || end.equals("webm") || end.equals("mov") || end.equals("wmv") || end.equals("3g2")) {
                type = "video/*";
            } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp") ) {
                type = "image/*";
            }else if (end.equals("apk")){
                type = "application/vnd.android.package-archive";
            } else if (end.equals("pptx") || end.equals("ppt")) {
                type = "application/vnd.ms-powerpoint";
            } else if (end.equals("docx") || end.equals("doc")) {
                type = "application/vnd.ms-word";
            } else if(end.equals("xlsx") || end.equals("xls")){
                type = "application/vnd.ms-excel";
            }

        return type;
    }

}
