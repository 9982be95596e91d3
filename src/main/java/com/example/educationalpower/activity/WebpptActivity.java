/*
 * Shows a document inside a TbsReaderView, downloading it first when no cached copy is found.
 * onCreate builds fileName from the "name" extra plus a suffix picked by "type". It then either
 * opens the cached file in the download folder or starts DownloaderTask, whose onPostExecute calls
 * displayFile once the file is written. fileName is shared state: the task overwrites it with its
 * URL-decoded form on the background thread. Every path that is opened or written has first passed
 * isInDownloadPath with the name in the form then used.
 */
package com.example.educationalpower.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.untlis.DownloadUtils;
import com.example.educationalpower.untlis.MyTools;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class WebpptActivity extends BaseActivity  implements TbsReaderView.ReaderCallback ,BaseActivity.OnRightTextClick{
    private String fileName;
    @BindView(R.id.mRelativeLayout)
    LinearLayout mRelativeLayout;
    /**
     * Created only in displayFile, so it stays null when no file was shown, which onDestroy
     * checks.
     */
    TbsReaderView mTbsReaderView;
    /**
     * Folder handed to the reader as "tempPath"; displayFile tries to create it when missing.
     */
    private String tbsReaderTemp = Environment
            .getExternalStorageDirectory() + "/jyqg/Doc";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wab_view);
        ButterKnife.bind(this);
        setTitle(""+getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        setOnRightTextClick(this::rightTextClick);
        setRightText("文件位置");
        // The "type" extra must be present, since equals is called on it. "1" to "4" choose the
        // suffix pdf, ppt, docx or xlsx. Any other value leaves fileName unset.
        if (getIntent().getStringExtra("type").equals("1")){
            fileName=""+getIntent().getStringExtra("name")+".pdf";
        }
        if (getIntent().getStringExtra("type").equals("2")){
            fileName=""+getIntent().getStringExtra("name")+".ppt";
        }
        if (getIntent().getStringExtra("type").equals("3")){
            fileName=""+getIntent().getStringExtra("name")+".docx";
        }
        if (getIntent().getStringExtra("type").equals("4")){
            fileName=""+getIntent().getStringExtra("name")+".xlsx";
        }

        // Example: name "report" with type "1" gives "report.pdf"; if
        // getDownloadPath()+"report.pdf" exists and resolves inside that folder it opens at once,
        // otherwise the task downloads it. A name that fails the path check also goes to the task,
        // which checks again after decoding and stops without writing if it still fails.
        if (!isInDownloadPath(fileName) || !new File(DownloadUtils.getDownloadPath()+fileName).exists()){
            new DownloaderTask().execute();
        }else {
            displayFile(DownloadUtils.getDownloadPath()+fileName);
        }
    }
    /**
     * Each call creates a new reader and adds it to mRelativeLayout; it opens path only when
     * preOpen accepts the file's suffix.
     */
    public void displayFile(String path) {
        mTbsReaderView = new TbsReaderView(this,WebpptActivity.this);
        File file = new File(tbsReaderTemp);
        if (!file.exists()) {
            Log.d("print", "文件不存在准备创建/TbsReaderTemp！！");
            // 创建文件夹
            if (!file.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
            Toast.makeText(WebpptActivity.this, "文件不存在！", Toast.LENGTH_SHORT).show();
        }
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", path);
        localBundle.putString("tempPath", tbsReaderTemp);
        // preOpen gets the suffix of path, for example "pdf" from ".../report.pdf"; when it
        // returns false the reader is still added but openFile is not called, so nothing is shown.
        boolean result = mTbsReaderView.preOpen(""+getFileType(""+path), false);
        Log.d("print", "查看文档---"+result);
        if (result) {
            mTbsReaderView.openFile(localBundle);
        }

    }

    /**
     * Returns true only when basePath+name, after canonical resolution of ".." and links, still
     * lies under the canonical download folder; an IOException counts as outside.
     */
    private static boolean isInDownloadPath(String name) {
        try {
            String basePath = DownloadUtils.getDownloadPath();
            String base = new File(basePath).getCanonicalPath();
            String target = new File(basePath + name).getCanonicalPath();
            // getCanonicalPath drops a trailing separator, so it is put back to stop a sibling
            // such as "/sd/dlx/a.pdf" matching base "/sd/dl"; example: base "/sd/dl/" with name
            // "../x.pdf" gives target "/sd/x.pdf", which fails.
            if (basePath.endsWith("/") || basePath.endsWith(File.separator)) {
                if (!base.endsWith(File.separator)) {
                    base = base + File.separator;
                }
            }
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    // 获取后缀名
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            Log.d("print", "paramString---->null");
            return "";
        }
        Log.d("print", "paramString:" + path);
        int i = path.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return "";
        }
        String str = path.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
        Log.i("触摸监听：", " ");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back closes the activity; other keys, such as volume, leave the reader open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTbsReaderView is null when displayFile never ran, as when a download failed.
        if(mTbsReaderView !=null){
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
    }
    @Override
    public void rightTextClick(View view) {
        // Only shows the folder path in a toast; it opens nothing.
        MyTools.showToast(getBaseContext(),"文件位置:"+Environment.getExternalStorageDirectory().getAbsolutePath()+"/jyqg/Doc/");

    }
    /**
     * Downloads the intent's "path" URL into the download folder as fileName. It returns the name
     * on success, and null on any exception, when the file could not be written or when the
     * decoded name leaves the folder.
     */
    private  class DownloaderTask extends AsyncTask<String, Void, String> {

        @Override

        /**
         * Actual download method.
         */
        protected String doInBackground(String... params) {
            // The params passed to execute are unused; the URL comes from the "path" extra.
            String urll = getIntent().getStringExtra("path");
            try {
                // Rewrites the shared fileName, so onPostExecute and any later use see the decoded
                // name; if decoding throws, fileName keeps its encoded form.
                fileName = URLDecoder.decode( fileName, "UTF-8" );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Checked again because decoding can create dots and separators, e.g. "%2E%2E%2Fx.pdf"
            // becomes "../x.pdf", which resolves outside and returns null before any connection.
            if (!isInDownloadPath(fileName)) {
                return null;
            }
            try {

                URL url = new URL(urll);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();

                connection.connect();
                // An error HTTP status makes getInputStream throw, which lands in the catch below
                // and yields null.
                InputStream input = connection.getInputStream();
                boolean written = DownloadUtils.writeToSDCard(fileName, input);
                input.close();
                return written ? fileName : null;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        /**
         * This is invoked on the UI Thread at the end of
         * doInBackground method.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is closed on both outcomes; on null nothing else happens, so the screen
            // stays empty.
            DownloadUtils.closeProgressDialog();
            if (result == null) {
                return;
            }
            // Built the same way as the cached-copy path that onCreate checks.
            String localPath = DownloadUtils.getDownloadPath() + result;
            displayFile(localPath);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the dialog is up for the
            // whole download.
            DownloadUtils.showProgressDialog(WebpptActivity.this);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
