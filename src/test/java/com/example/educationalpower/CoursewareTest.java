/*
 * Robolectric tests of a course's courseware tab and the WebpptActivity file viewer, run against
 * Net.server. A courseware row opens WebpptActivity with name, type and path extras. The viewer
 * downloads the file into DownloadUtils' download folder, then shows a line with the file name and
 * its size in bytes. A copy already in that folder is shown without any request, and a name that
 * climbs out of the folder is refused. DownloadUtils.getFileIntent maps each file extension to a
 * MIME type and a provider content URI.
 */
package com.example.educationalpower;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.WebpptActivity;
import com.example.educationalpower.fragment.Coursewarefragment;
import com.example.educationalpower.untlis.DownloadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.example.educationalpower.HomeTest.assertStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoursewareTest {

    /**
     * The storage state must be set before setup(), because setup() runs the activity's create,
     * start and resume callbacks, which read the extras and begin the download or show the cached
     * copy.
     */
    private static WebpptActivity open(String name, String type, String path) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent().putExtra("name", name).putExtra("type", type).putExtra("path", path);
        return Robolectric.buildActivity(WebpptActivity.class, intent).setup().get();
    }

    /**
     * A child count above zero here is the test's sign that the viewer has shown something.
     */
    private static ViewGroup reader(WebpptActivity activity) {
        return activity.findViewById(R.id.mRelativeLayout);
    }

    /**
     * Takes the container's first child, then that child's first child, as the TextView. It throws
     * if nothing is shown yet, because getChildAt(0) returns null on an empty group.
     */
    private static String shown(WebpptActivity activity) {
        return ((TextView) ((ViewGroup) reader(activity).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aSpreadsheetIsDownloadedAndShown() throws Exception {
        // Logs in before the course opens, so the screen's requests carry a saved token.
        Net.login("13300000001");
        ClassTypeDesActivity course = CourseTest.open("4", "41", "0", "0");
        Coursewarefragment ware = (Coursewarefragment) CourseTest.tab(course, 1);
        RecyclerView list = ware.getView().findViewById(R.id.recyclerView_item);
        // The seed gives this course three courseware rows, and row 2 is the one labelled Excel.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Excel", Net.text(Net.row(list, 2), R.id.type));
        // Net.tap only records the started intent, so the viewer is built by hand below with the
        // same extras.
        Intent intent = Net.tap(course, Net.row(list, 2));
        assertStarts(intent, WebpptActivity.class, "name", "阅读打卡表", "type", "4", "path", Net.server.base() + "files/101_3.xlsx");

        WebpptActivity activity = open("阅读打卡表", "4", intent.getStringExtra("path"));
        // The download runs on the app's own thread, so the test polls with until; settle alone
        // only waits for OkGo calls.
        Net.until(() -> reader(activity).getChildCount() > 0);
        File file = new File(DownloadUtils.getDownloadPath() + "阅读打卡表.xlsx");
        // The expected text uses the real file length rather than a fixed number, so only the
        // name-plus-extension format and the byte count are checked.
        assertEquals("阅读打卡表.xlsx\n" + file.length() + " 字节", shown(activity));
    }

    @Test
    public void aCachedCopyOpensWithoutDownloadAndANameOutsideTheFolderIsRefused() throws Exception {
        // Writes a 3-byte file under the name the viewer will look for (the name extra plus .pdf
        // for type "1"), creating the folder first.
        File cached = new File(DownloadUtils.getDownloadPath() + "讲义.pdf");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write("abc".getBytes());
        }
        // Nothing answers on port 1, and the assertion runs without waiting, so the shown text can
        // only come from the cached file: "abc" gives 3 bytes.
        WebpptActivity activity = open("讲义", "1", "http://127.0.0.1:1/none");
        assertEquals("讲义.pdf\n3 字节", shown(activity));
        // Volume-up must leave the viewer open, and only back finishes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // Drains leftover work from the first viewer before the second one starts.
        Net.settle();
        WebpptActivity outside = open("../outside", "1", Net.server.base() + "files/101_1.pdf");
        // Relies on the viewer having shown a dialog, and waits until it closes.
        Net.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, reader(outside).getChildCount());
        // Confirms nothing was written at the folder path plus "../outside.pdf".
        assertFalse(new File(DownloadUtils.getDownloadPath() + "../outside.pdf").exists());
        // The right title action is expected to toast the download folder's path.
        outside.rightTextClick(null);
        Net.settle();
        assertEquals("文件位置:" + DownloadUtils.getDownloadPath(), Net.toast());
    }

    @Test
    public void theFileIntentCarriesTheFilesUriAndType() throws Exception {
        // A bare Activity serves only as the Context for getFileIntent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] types = {{"a.pdf", "application/pdf"}, {"a.xlsx", "application/vnd.ms-excel"}, {"a.docx", "application/vnd.ms-word"},
                {"a.mp4", "video/*"}, {"a.zip", "*/*"}};
        for (String[] type : types) {
            Intent intent = DownloadUtils.getFileIntent(activity, new File(DownloadUtils.getDownloadPath() + type[0]));
            assertEquals(type[1], intent.getType());
            // The URI is the provider authority, the doc root and the bare file name, so the
            // download folder itself never appears in it.
            assertEquals("content://com.example.smartclassroom.fileprovider/doc/" + type[0], intent.getData().toString());
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
        }
    }
}
