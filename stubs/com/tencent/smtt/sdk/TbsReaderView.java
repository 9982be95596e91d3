// Stand-in for Tencent X5 (com.tencent.smtt.sdk): a document view that shows the file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES =
            Arrays.asList("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt");

    private final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        // no reader actions are reported by this stand-in, so the callback is not kept
        setBackgroundColor(Color.WHITE);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only checks the extension against a fixed list and ignores download; the X5 reader asks its
     * loaded core whether the type is supported.
     */
    public boolean preOpen(String ext, boolean download) {
        return ext != null && TYPES.contains(ext.toLowerCase(Locale.ROOT));
    }

    /**
     * Shows only the file's name and byte size, unlike the X5 reader, which renders the document's
     * pages.
     */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            textView.setText("文件不存在");
        } else {
            textView.setText(file.getName() + "\n" + file.length() + " 字节");
        }
    }

    public void onStop() {
        textView.setText("");
    }
}
