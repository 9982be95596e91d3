/*
 * Runs a course detail screen that checks access, loads the course list and one item's details,
 * plays the chosen item in one of two players, and handles favourites and sharing. onCreate sends
 * cate_id "4" straight to inviDate; other categories go through goumai, which may block the screen
 * with a popup or go on to inviDate. inviDate picks the item, sets itemid, calls inviDate2 for its
 * details, then builds the three tabs in initContent. The curriculum tab calls currion with a URL,
 * and the "type" preference picks which player plays it; the lifecycle methods read the same
 * preference to pick which player to pause, resume or release. The shoucang flag is shared by the
 * favourite icon handler, inviDe, inviDe2 and inviDate2, and several methods write the "beisu"
 * preference.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.CourseBean;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.fragment.Commentfragment;
import com.example.educationalpower.fragment.Coursewarefragment;
import com.example.educationalpower.fragment.Curriculumfragment;
import com.example.educationalpower.untlis.AudioSampleVideo;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Folatone;
import com.example.educationalpower.untlis.Folattwo;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SampleCoverVideo;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.android.exoplayer2.SeekParameters;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

//课程详情
public class ClassTypeDesActivity extends FragmentActivity implements Onclik, Folatone, Folattwo {


    /**
     * Set to true in onPrepared of either player and never cleared; onDestroy releases a player
     * only once this is true, and onConfigurationChanged needs it before passing rotation to a
     * player.
     */
    private boolean isPlay;
    /**
     * True from onPause until the next onResume, so a rotation that arrives while the screen is
     * paused is not passed to a player.
     */
    private boolean isPause;
    /**
     * Favourite state: 0 means not collected and 1 means collected. The icon click handler reads
     * it to choose between inviDe2 (add) and inviDe (remove).
     */
    public int shoucang = 0;
    private MeBean mineclpi;
    /**
     * Id of the course item now in use. inviDate sets it from the chosen list row, and a tap in
     * currion replaces it with the "kechengid" preference; the favourite requests, the check-in
     * and the share link all read it.
     */
    private String itemid;
    /**
     * Last speed reported through one(); it is stored but read nowhere else here.
     */
    private float oneitem;
    /**
     * Starts at 1, and onCreate saves it as the first "beisu" value; two() later overwrites it.
     */
    private float twoitem = 1;
    /**
     * Speed 1, written to "beisu" each time currion starts a new item, so every item starts at
     * normal speed.
     */
    private float moren = 1;
    /**
     * Speed step for detailPlayer, used by resolveTypeUI. speed2 below is the separate step for
     * detailView, so each player keeps its own position in the cycle.
     */
    private float speed = 1;
    private float speed2 = 1;
    private List<String> titles;//标题集合
    /**
     * Parsed list reply from inviDate. Each row's type is rewritten there to "1" for the chosen
     * row and "0" for the others.
     */
    private CurricBean clpi11; //课程列表
    private List<Fragment> fragments;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    private String image;
    private ImageView imageView;
    /**
     * Kept as a field so currion can ask the courseware tab to reload whenever a new item is
     * picked.
     */
    private Coursewarefragment coursewarefragment;
    /**
     * Latest detail reply from inviDate2, and null until the first one arrives. The share handlers
     * read its title and details.
     */
    private CurrDesBean clpi;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Share icon. It is shown only for cate_id "4" and hidden for other categories.
     */
    @BindView(R.id.iv_right_icon2)
    ImageView ivRightIcon2;
    /**
     * Favourite icon. Its image is switched by inviDe, inviDe2 and inviDate2.
     */
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    /**
     * Player used when the "type" preference is not "1". init sets it up, and onCreate registers
     * the activity as its Folatone listener.
     */
    @BindView(R.id.detail_player)
    AudioSampleVideo detailPlayer;
    /**
     * Player used when the "type" preference is "1". init2 sets it up, and it reports speed
     * through Folattwo.
     */
    @BindView(R.id.detail_view)
    SampleCoverVideo detailView;
    @BindView(R.id.toolar_batd)
    LinearLayout toolarBatd;
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    @BindView(R.id.yinpin_barr)
    IndicatorSeekBar yinpinBarr;
    @BindView(R.id.shijian2)
    TextView shijian2;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.bofang_icon)
    ImageView bofangIcon;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.up)
    ImageView up;

    /**
     * Binds the views, wires the toolbar actions and starts either the purchase check or the list
     * load. Nothing plays until a fragment calls currion.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_typedes_view);
        ButterKnife.bind(this);
        // Saves the initial speed, 1, under "beisu" before either player exists.
        SharedPreferenceUtil.SaveData("beisu", twoitem);
        tvTitle.setText("");
        toolbar.setNavigationIcon(R.mipmap.fanhui);
        // Registers this activity as the speed listener of both players, so one() and two()
        // receive their changes.
        detailPlayer.setFolatone(this);
        detailView.setFolattwo(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Category "4" skips the purchase check and shows the share icon. Every other category
        // goes through goumai, which calls inviDate only when the course is bought.
        if (getIntent().getStringExtra("cate_id").equals("4")) {
            inviDate();
            ivRightIcon2.setImageResource(R.mipmap.share);
        } else {
            goumai();
            ivRightIcon2.setVisibility(View.GONE);
        }
        ivRightIcon.setImageResource(R.mipmap.unshoucang);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，0.2f 为字体颜色深浅度
                .init();
        // Pan mode moves the window up for the keyboard instead of resizing the layout, which
        // keeps the player area at its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Opens the bottom share dialog.
        ivRightIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog2();
            }
        });
        ivRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips before the request is sent. The icon changes only on a status 200
                // reply; on a failure the flag flips back. inviDate2 later resets both from
                // is_collect.
                if (shoucang == 0) {
                    shoucang = 1;
                    inviDe2();
                } else {
                    shoucang = 0;
                    inviDe();
                }
            }
        });
    }


    //语音两倍速

    private void resolveTypeUI() {
        // Steps the speed through the cycle 1, 1.5, 2, 0.5, 0.25, then back to 1. The exact float
        // compares hold because every value comes from these same literals; a value outside the
        // cycle, such as 0.75, matches no branch and is passed on unchanged.
        if (speed == 1) {
            speed = 1.5f;
        } else if (speed == 1.5f) {
            speed = 2.0f;
        } else if (speed == 2) {
            speed = 0.5f;
        } else if (speed == 0.5f) {
            speed = 0.25f;
        } else if (speed == 0.25f) {
            speed = 1.0f;
        }
        detailPlayer.setSpeedPlaying(speed, true);

    }


    //视频两倍数

    private void resolveTypeUI2() {
        // Same cycle as resolveTypeUI, but it reads and writes speed2 and applies the result to
        // detailView. The audio step is left untouched.
        if (speed2 == 1) {
            speed2 = 1.5f;
        } else if (speed2 == 1.5f) {
            speed2 = 2.0f;
        } else if (speed2 == 2) {
            speed2 = 0.5f;
        } else if (speed2 == 0.5f) {
            speed2 = 0.25f;
        } else if (speed2 == 0.25f) {
            speed2 = 1.0f;
        }
        detailView.setSpeedPlaying(speed2, true);
    }

    /**
     * 邀请弹窗
     */
    private void ShowDiolog2() {
        // Builds a bottom dialog with cancel, chat-friend and moments buttons. Both share buttons
        // post the same web link and differ only in the last argument to shareWeb.
        final Dialog shareDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(
                this).inflate(R.layout.diolog_invite_view, null);
        LinearLayout quxiaoView = root.findViewById(R.id.quxiao_view);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        LinearLayout pengyouquan = root.findViewById(R.id.pengyouquan);
        shareDialog.setContentView(root);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        // getAttributes returns the window's own attribute object, so lp and lp2 are one instance.
        // This alpha is applied by the setAttributes call below.
        lp.alpha = 0.9f; //设置本身透明度
        WindowManager.LayoutParams lp2 = dialogWindow.getAttributes();
        //窗口的宽度充满全屏，高度包裹内容
        lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        shareDialog.setCanceledOnTouchOutside(true);
        // Width MATCH_PARENT and height WRAP_CONTENT make the dialog a full-width sheet at the
        // screen bottom, and it can be closed by a touch outside.
        dialogWindow.setAttributes(lp2);
        shareDialog.show();
        quxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        // Fetches the user profile with no headers and stores the parsed result in mineclpi; it
        // has no error callback.
        OkGo.<String>get(Baseurl.me + "")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        mineclpi = gson.fromJson(body, MeBean.class);


                    }
                });
        weixin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //异步加载
                new Thread() {
                    public void run() {
                        try {
                            // Loads the image URL stored under the "image" preference, scaled to
                            // 120 by 120 pixels.
                            Bitmap bitmap = Glide.with(ClassTypeDesActivity.this).asBitmap().load(SharedPreferenceUtil.getStringData("image") + "").submit(120, 120).get();//压缩后的图片
                            // Copies the whole bitmap, from 0,0 to its full width and height, into
                            // a new bitmap that is used as the share thumbnail.
                            Bitmap canvasBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            // The link carries itemid, and the title and details come from clpi.
                            // Any exception in this block, such as a failed load or clpi still
                            // null, is caught and logged, and nothing is shared.
                            WxShareUtils.shareWeb(ClassTypeDesActivity.this, "YOUR_WECHAT_APP_ID", "http://share.example/h5/share/course?id=" + itemid, clpi.getData().getTitle() + "", clpi.getData().getDetails() + "", canvasBitmap, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // The dialog closes at once and does not wait for the background share.
                shareDialog.dismiss();
            }
        });

        pengyouquan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //异步加载
                new Thread() {
                    public void run() {
                        try {
                            Bitmap bitmap = Glide.with(ClassTypeDesActivity.this).asBitmap().load(SharedPreferenceUtil.getStringData("image") + "").submit(120, 120).get();//压缩后的图片
                            Bitmap canvasBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            // Same as the chat-friend share except the last argument is "2", which
                            // shareWeb receives as its target choice.
                            WxShareUtils.shareWeb(ClassTypeDesActivity.this, "YOUR_WECHAT_APP_ID", "http://share.example/h5/share/course?id=" + itemid, clpi.getData().getTitle() + "", clpi.getData().getDetails() + "", canvasBitmap, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                shareDialog.dismiss();
            }
        });
    }


    //课程详情点击取消收藏

    public void inviDe() {
        // Removes the current item from favourites. The wait dialog stays up until one of the
        // callbacks below closes it.
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> params = new HashMap<String, String>();
        // The id comes from itemid as it is now; if no item was chosen yet, the concatenation
        // sends the text "null".
        params.put("id", "" + itemid);
        params.put("type", "course");
        params.put("method", "del");
        OkGo.<String>post(Baseurl.currculm + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        CourseBean courseBean = gson.fromJson(body, CourseBean.class);
                        // The wait dialog closes on any reply. The icon switches only on status
                        // 200; any other status puts the flag back, so it matches the icon.
                        UtilBox.dismissDialog();
                        if (courseBean.getStatus() == 200) {
                            ivRightIcon.setImageResource(R.mipmap.unshoucang);
                        } else {
                            shoucang = 1;
                        }


                    }

                    // On a network or parse failure the flag goes back to 1, which again matches
                    // the filled icon that is still showing.
                    @Override
                    public void onError(Response<String> response) {
                        UtilBox.dismissDialog();
                        shoucang = 1;
                    }
                });
    }


    //判断是否购买课程或专栏

    public void goumai() {
        // Asks the server whether the user may study this category or column, and acts on
        // is_reserve. If it is 1 or 2, or it is 0 and is_buy is 0, the user sees a popup that
        // cannot be closed with back or a touch outside. If it is 0 and is_buy is not 0, the list
        // loads through inviDate. Any other is_reserve value does nothing.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        params.put("column_id", getIntent().getStringExtra("column_id") + "");
        OkGo.<String>get(Baseurl.shifougoumai + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        IsBuyBean courseBean = gson.fromJson(body, IsBuyBean.class);
                        if (courseBean.getStatus() == 200) {
                            if (courseBean.getData().getIs_reserve() == 1) {
                                // is_reserve 1: cancelling closes the screen, and confirming runs
                                // no code of its own.
                                new XPopup.Builder(ClassTypeDesActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm("", "您已加入基地园，请联系管理员购买课程",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        finish();
                                                    }
                                                })
                                        .show();


                            } else if (courseBean.getData().getIs_reserve() == 0) {
                                if (courseBean.getData().getIs_buy() == 0) {
                                    // is_reserve 0 with is_buy 0: confirming opens the order
                                    // screen and closes this one, and cancelling only closes it.
                                    new XPopup.Builder(ClassTypeDesActivity.this)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asConfirm("", "您还没有购买该课程，请先购买课程在进行学习",
                                                    new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // For cate_id "3" the order screen gets the cate_id
                                                            // value as productId with type "menu"; any other
                                                            // category gets column_id with type "column".
                                                            if (getIntent().getStringExtra("cate_id").equals("3")) {
                                                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("cate_id") + "").putExtra("type", "menu"));
                                                            } else {
                                                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("column_id") + "").putExtra("type", "column"));

                                                            }
                                                            finish();
                                                        }
                                                    }, new OnCancelListener() {
                                                        @Override
                                                        public void onCancel() {
                                                            finish();
                                                        }
                                                    })
                                            .show();
                                } else {
                                    // The course is bought, so the list load starts.
                                    inviDate();
                                }
                            } else if (courseBean.getData().getIs_reserve() == 2) {
                                // is_reserve 2: both buttons close the screen.
                                new XPopup.Builder(ClassTypeDesActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asConfirm("", "身份审核中，请稍后再试",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        finish();
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        finish();
                                                    }
                                                })
                                        .show();
                            }
                        } else {
                            // A status other than 200 only shows the server message, so the screen
                            // stays empty with no list and no player.
                            MyTools.showToast(getBaseContext(), courseBean.getMsg() + "");
                        }
                    }
                });
    }

    //课程详情点击收藏

    public void inviDe2() {
        // Adds the current item to favourites. It mirrors inviDe, but sends method "add" and shows
        // the filled icon on success.
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + itemid);
        params.put("type", "course");
        params.put("method", "add");
        OkGo.<String>post(Baseurl.currculm + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        CourseBean courseBean = gson.fromJson(body, CourseBean.class);
                        // Same rule as inviDe: the dialog closes on any reply, the filled icon
                        // shows only on status 200, and a failure puts the flag back.
                        UtilBox.dismissDialog();
                        if (courseBean.getStatus() == 200) {
                            ivRightIcon.setImageResource(R.mipmap.shoucang);
                        } else {
                            shoucang = 0;
                        }


                    }

                    // On failure the flag goes back to 0 to match the outline icon still shown.
                    @Override
                    public void onError(Response<String> response) {
                        UtilBox.dismissDialog();
                        shoucang = 0;
                    }
                });
    }


    //tab

    private void initTab() {
        // fragments and titles must already be filled, which is why initContent calls this last.
        // The titles are expected to be the tab labels, in the same order as the fragments.
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        // Ties the tab bar to the pager, so a tap on a tab and a swipe of a page stay in step.
        tlTabs.setupWithViewPager(vpContent);
        // Every page-change callback is empty; no page change does any work here.
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    //课程数据刷新
    private void initContent() {



        //打卡接口
        Map<String, String> params1 = new HashMap<String, String>();
        // Check-in for itemid as it stands when initContent runs. The reply is not used.
        params1.put("course_id", "" + itemid);
        // Check-in request with no body or error handling; it is sent every time initContent runs.
        OkGo.<String>get(Baseurl.daka + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(params1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
        // Fresh lists are built on each call, so the tabs show only the three new fragments. Pages
        // in order: course list, courseware, comments.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Curriculumfragment curriculumfragment = new Curriculumfragment();    //课程表
        // Only the curriculum fragment gets this activity as its callback, so only a tap in the
        // course list reaches currion.
        curriculumfragment.setOnclik(this);
        fragments.add(curriculumfragment);
        coursewarefragment = new Coursewarefragment(); //课件
        fragments.add(coursewarefragment);
        Commentfragment commentfragment = new Commentfragment();    //评论
        fragments.add(commentfragment);

        titles.add("课程");
        titles.add("课件");
        titles.add("评论");
        // Builds the pager and tab bar from the lists just filled.
        initTab();
    }

    //课程列表点击事件回调

    @Override
    public void currion(String url, int type) {
        // The courseware tab is reloaded first, even when the URL turns out to be missing.
        if (coursewarefragment != null) {
            coursewarefragment.inviDAte();
        }
        // A null URL shows a toast and stops here: no player changes and itemid stays as it was.
        if (url == null) {
            MyTools.showToast(getBaseContext(), "视频地址无效");
            return;
        }
        // Each new item starts with "beisu" back at 1.
        SharedPreferenceUtil.SaveData("beisu", moren);
        // Type 0, the list load's choice, only starts playback and keeps the itemid chosen there.
        // A tap also reloads details for the "kechengid" preference and takes itemid from it.
        if (type == 0) {

            // "type" equal to "1" shows detailView and plays through init2; any other value shows
            // detailPlayer and plays through init. Only one player is visible at a time.
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                init2(url);
            } else {
                detailView.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                init(url);
            }
        } else {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                init2(url);
            } else {
                detailView.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                init(url);
            }
            // The detail request is sent before itemid changes, but both read the same "kechengid"
            // value, so the details and later favourite requests refer to the same item.
            inviDate2(SharedPreferenceUtil.getStringData("kechengid") + "");
            itemid = SharedPreferenceUtil.getStringData("kechengid");

        }

    }

    //初始化视频

    public void init(String url) {
        // Starts the new item at normal speed.
        detailPlayer.setSpeedPlaying(1, true);
        detailPlayer.folat(1);
        // Hides the player's own title and back button, since the activity toolbar provides them.
        resolveNormalVideoUI();
        // The previous item's rotation helper stops listening before it is replaced.
        if (orientationUtils != null) orientationUtils.releaseListener();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Extra request headers that setMapHeadData hands to the player for the media request.
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        // Touch gestures are on. Automatic rotation, the landscape lock, size-based fullscreen,
        // the fullscreen animation and caching while playing are all off. The fullscreen lock
        // button is shown, and the options are applied to detailPlayer.
        new GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Logs the first two callback arguments; the callback expects at least
                        // two.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailPlayer.isRotateWithSystem());
                        // From here on onDestroy will release the player and
                        // onConfigurationChanged will pass rotation to it.
                        isPlay = true;
                        // When the Exo engine is in use, a seek snaps to the next sync frame at or
                        // after the target.
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) detailPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);


                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Leaving fullscreen turns the screen back to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // While the lock is on, rotation handling is off, so turning the device cannot leave
            // or change fullscreen.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress is only logged; no state here follows playback position.
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);


            }
        }).build(detailPlayer);

        // A fullscreen tap first rotates the screen to landscape, then opens the full-window
        // player with the action bar and status bar hidden.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(ClassTypeDesActivity.this, true, true);
            }
        });

        // Starts playback at once, so a list tap plays with no extra user action.
        detailPlayer.startPlayLogic();
    }

    //视频初始化

    public void init2(String url) {
        // Same setup as init, applied to detailView. It resets the speed, hides the title and back
        // button, swaps the orientation helper, builds the options and starts playback.
        detailView.folat(1);
        detailView.setSpeedPlaying(1, true);

        resolveNormalVideoUI2();

        if (orientationUtils != null) orientationUtils.releaseListener();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        // Identical options to init, so both players behave the same apart from the view they
        // target.
        new GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailView.isRotateWithSystem());
                        isPlay = true;
                        if (detailView.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) detailView.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);


            }
        }).build(detailView);

        detailView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailView.startWindowFullscreen(ClassTypeDesActivity.this, true, true);
            }
        });

        // Starts playback right after the build.
        detailView.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Back first turns the screen to portrait. If a full-window player was open,
        // backFromWindowFull closes it and uses up the back press; otherwise the activity finishes
        // as usual.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The player is picked from the "type" preference as it is now; getCurPlay2 and getCurPlay
        // give the full-window copy when one is open.
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            getCurPlay2().onVideoPause();
        } else {
            getCurPlay().onVideoPause();
        }
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the same player onPause would pause. The false argument is passed to
        // onVideoResume as is.
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            getCurPlay2().onVideoResume(false);
        } else {
            getCurPlay().onVideoResume(false);
        }
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player is released only if one was ever prepared, and it is chosen by the current
        // "type" preference. The rotation helper stops listening in every case.
        if (isPlay) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                getCurPlay2().release();
            } else {
                getCurPlay().release();
            }
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    //oritation

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //如果旋转了就全屏
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only while something has played and the screen is not
        // paused, so a turn before playback or while paused changes nothing.
        if (isPlay && !isPause) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            } else {
                detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            }
        }
    }

    /**
     * 配置Video
     */
    private void resolveNormalVideoUI() {
        // Removes the built-in title and back button from detailPlayer.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

    }

    /**
     * 配置Video
     */
    private void resolveNormalVideoUI2() {
        // Same as resolveNormalVideoUI, but for detailView.
        detailView.getTitleTextView().setVisibility(View.GONE);
        detailView.getBackButton().setVisibility(View.GONE);

    }

    /**
     * Returns the full-window player when one is open, so pause and resume reach the view the user
     * sees. Otherwise it returns detailPlayer.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    /**
     * Same as getCurPlay, but for detailView.
     */
    private GSYVideoPlayer getCurPlay2() {
        if (detailView.getFullWindowPlayer() != null) {
            return detailView.getFullWindowPlayer();
        }
        return detailView;
    }

    //课程数据列表

    public void inviDate() {
        // Loads the course list for the category, column and course category from the intent,
        // marks the chosen row, and moves on to the details and the tabs.
        Map<String, String> params = new HashMap<String, String>();
        params.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        params.put("column_id", getIntent().getStringExtra("column_id") + "");
        params.put("course_cate_id", getIntent().getStringExtra("course_cate_id") + "");
        OkGo.<String>get(Baseurl.jidilistdes + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        clpi11 = gson.fromJson(body, CurricBean.class);

                        // Marks the chosen row. If "po" is "0" the first row is chosen; otherwise
                        // the row whose id text equals "po" is. Example: with po "57" and ids 12,
                        // 57 and 80, row 1 gets type "1" and itemid "57". If no id matches, every
                        // row gets "0" and itemid keeps its old value.
                        if (clpi11.getStatus() == 200) {
                            for (int i = 0; i < clpi11.getData().getData().size(); i++) {
                                if (getIntent().getStringExtra("po").equals("0")) {
                                    if (i == 0) {
                                        clpi11.getData().getData().get(i).setType("1");
                                        itemid = clpi11.getData().getData().get(i).getId() + "";
                                    } else {
                                        clpi11.getData().getData().get(i).setType("0");
                                    }
                                } else {
                                    if (getIntent().getStringExtra("po").equals(clpi11.getData().getData().get(i).getId()+"")){
                                        clpi11.getData().getData().get(i).setType("1");
                                        itemid = clpi11.getData().getData().get(i).getId() + "";
                                    }else {
                                        clpi11.getData().getData().get(i).setType("0");
                                    }
                                }
                            }
                            // Details are asked for only when the list has rows; with an empty
                            // list the tabs are still built.
                            if (clpi11.getData().getData().size() > 0) {
                                inviDate2(itemid + "");
                            }
                            // The tabs and the check-in start only now, once itemid holds the
                            // course being studied.
                            initContent();
                        } else {
                            // A status other than 200 shows the server message and builds no tabs.
                            MyTools.showToast(getBaseContext(), clpi11.getMsg() + "");
                        }


                    }
                });
    }

    //课程详情数据列表

    public void inviDate2(String kechengmc) {
        // The item id is added to the detail URL as a path segment, and no query parameters are
        // sent.
        HashMap<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.calssded + "/" + kechengmc + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        clpi = gson.fromJson(body, CurrDesBean.class);
                        // A refused request, such as one with an expired token, has no data.
                        if (clpi.getStatus() != 200) {
                            MyTools.showToast(getBaseContext(), clpi.getMsg() + "");
                            return;
                        }
                        // The cover image is loaded only into detailPlayer, with a default image
                        // while it loads.
                        detailPlayer.loadCoverImage(clpi.getData().getImage() + "", R.mipmap.back_view);
                        // The server value sets both the icon and shoucang, so the next tap starts
                        // from the server's state. Any is_collect other than 0 counts as
                        // collected.
                        if (clpi.getData().getIs_collect() == 0) {
                            //取消
                            ivRightIcon.setImageResource(R.mipmap.unshoucang);
                            shoucang = 0;
                        } else {
                            //收藏
                            shoucang = 1;
                            ivRightIcon.setImageResource(R.mipmap.shoucang);
                        }
                    }
                });
    }

    @Override
    public void one(float item) {
        oneitem = item;
        SharedPreferenceUtil.SaveData("beisu", item);
    }

    @Override
    public void two(float item) {
        // Speed reported by detailView. It writes the same "beisu" key, so the latest report from
        // either player wins.
        twoitem = item;
        SharedPreferenceUtil.SaveData("beisu", item);

    }
}
