/*
 * Shows a draggable floating ball as a system overlay. Tapping the ball swaps it for a full-width
 * menu window showing logcat text from FloatMenu, and the menu's close control swaps back to the
 * ball. getInstance keeps a single instance. The constructor creates the views and listeners.
 * showFloat lazily builds the ball's window params and attaches it, which must happen before any
 * drag. The floatVisible and menuAdded flags record which window is attached; hide, showFloat and
 * destroy consult them so they never add or remove a window twice. A long press calls
 * ExceptionUtil.show.
 */
package com.obvadex.floatlog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.obvadex.admediation.fw.view.FloatMenu;
import com.obvadex.admediation.fw.view.FloatView;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;

import java.lang.reflect.Field;

public class LogcatFloatManager {
    private static LogcatFloatManager instance;
    /**
     * True while the ball is attached and meant to be seen. It stays true after hide sets the ball
     * GONE, so destroy still removes that window.
     */
    private boolean floatVisible = false;
    /**
     * True only while the menu window has been added by showMenu.
     */
    private boolean menuAdded = false;

    private Context context;
    private WindowManager windowManager;

    private FloatView floatView;
    private FloatMenu logMenu;

    /**
     * Both param sets are created on first use and reused. Drag offsets written into
     * floatViewParams therefore persist across show and hide.
     */
    private WindowManager.LayoutParams floatViewParams;
    private WindowManager.LayoutParams menuParams;
    /**
     * Reads the internal status_bar_height dimension by reflection. Any failure returns 0, so the
     * menu window is then sized as if there were no status bar.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            //获取status_bar_height资源的ID
            //利用反射机制；
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // Field.get needs a receiver argument, so an instance of the dimen class is created to
            // pass in.
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The reflected value is parsed through its string form to obtain the int resource id.
            int resourceId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            return statusBarHeight;
        } catch (Exception e) {
            return statusBarHeight;
        }
    }
    /**
     * Builds the windows at once but attaches nothing; showFloat does that. The context passed on
     * the first getInstance call is kept for the life of the instance.
     */
    private LogcatFloatManager(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView = new FloatView(context);
        logMenu = new FloatMenu(context);

        // lastX and lastY follow the previous event, so each move shifts the ball by an increment.
        // downX and downY keep the press point for telling a tap from a drag.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            float lastX, lastY;
            float downX, downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        // The float deltas are added to int fields, so fractional movement is
                        // dropped on each event.
                        floatViewParams.x += dx;
                        floatViewParams.y += dy;
                        // 更新悬浮球控件位置
                        windowManager.updateViewLayout(floatView, floatViewParams);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float moveX = event.getRawX();
                        float moveY = event.getRawY();

                        // Snaps the ball to the nearer side. On a 1080-pixel-wide screen, a
                        // release at rawX 700 is at least 540, so x becomes 1080 minus viewWidth.
                        // A release at rawX 300 gives x of 0. Only x snaps; y keeps the dragged
                        // value.
                        float endX = moveX < getScreenWidth() / 2 ? 0 : getScreenWidth() - floatView.viewWidth;
                        floatViewParams.x = (int) endX;
                        windowManager.updateViewLayout(floatView, floatViewParams);

                        // 判断是否是点击事件
                        if (Math.abs(moveX - downX) > 6 || Math.abs(moveY - downY) > 6) {
                            // 是拖动事件，消费该事件
                            return true;
                        }
                        break;
                }
                return false;
            }
        };

        // The ball window is removed before showMenu, which is why showMenu re-adds the ball when
        // there is no log text.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(floatView);
                showMenu();
            }
        };

        floatView.setOnTouchListener(onTouchListener);
        // Returning false does not consume the long press.
        floatView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ExceptionUtil.show(context);
                return false;
            }
        });
        floatView.setOnClickListener(onClickListener);
        // removeMenu followed by showFloat re-attaches the ball. showMenu cleared floatVisible, so
        // showFloat takes its addView branch.
        logMenu.setMCloseViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMenu();
                showFloat();
            }
        });
    }

    private void showMenu() {
        if (menuParams == null) {
            menuParams = new WindowManager.LayoutParams();
            menuParams.width = getScreenWidth();
            // Menu height is the screen height minus the status bar. For example, a
            // 2340-pixel-tall screen with an 80-pixel bar gives 2260.
            menuParams.height = getScreenHeight() - getStatusBarHeight();
            menuParams.gravity = Gravity.TOP;
            menuParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            menuParams.format = PixelFormat.RGBA_8888;
            // Window type by API level: 26 and up use TYPE_APPLICATION_OVERLAY, 19 to 23 use
            // TYPE_TOAST, and 24, 25 and below 19 use TYPE_PHONE.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                menuParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // 19 <= api < 24 时代码
                    menuParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                } else {
                    // api < 19 时代码
                    menuParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {
                // 24 <= api < 26 时代码
                menuParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }

        // The menu is attached only for non-empty log text. On null or empty, the ball detached by
        // the tap is attached again and the flags stay as they were.
        String logcat = logMenu.readLogcat();
        if(!TextUtils.isEmpty(logcat)) {
            AdLog.log(true, "loacat content:" + logcat);
            windowManager.addView(logMenu, menuParams);
            floatVisible = false;
            menuAdded = true;
        }else {
            AdLog.log(true, "logcat content is null:");
            windowManager.addView(floatView, floatViewParams);
        }
    }

    /**
     * Double-checked creation under the class lock. Later calls return the existing instance and
     * ignore their context argument.
     */
    public static LogcatFloatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogcatFloatManager.class) {
                if (instance == null) {
                    instance = new LogcatFloatManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when windowManager is null, because the Point keeps its default coordinates.
     */
    private int getScreenHeight() {
        Point outPoint = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.y;
    }

    private int getScreenWidth() {
        Point outPoint = new Point();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(outPoint);
        }
        return outPoint.x;
    }

    /**
     * The menu is removed only when it is attached and the ball is not. The ball is set GONE
     * rather than detached, so a later showFloat only makes it visible again.
     */
    public void hide() {
        if (logMenu != null && !floatVisible && menuAdded) {
            windowManager.removeView(logMenu);
            menuAdded = false;
        }

        if (floatView != null && floatVisible) {
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases: a GONE ball is made visible, a ball that is already shown returns early with
     * the flags unchanged, and otherwise the ball window is added. In the first and third cases
     * both flags are set afterwards.
     */
    public void showFloat() {
        if (floatViewParams == null) {
            floatViewParams = new WindowManager.LayoutParams();
            floatViewParams.width = floatView.viewWidth;
            floatViewParams.height = floatView.viewHeight;
            floatViewParams.gravity = Gravity.START | Gravity.TOP; // 很重要
            floatViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            floatViewParams.format = PixelFormat.RGBA_8888;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                floatViewParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    // 19 <= api < 24 时代码
                    floatViewParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                } else {
                    // api < 19 时代码
                    floatViewParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {
                // 24 <= api < 26 时代码
                floatViewParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        if (floatView.getVisibility() == View.GONE) {
            floatView.setVisibility(View.VISIBLE);
        } else if (floatVisible) {
            return;
        } else {
            windowManager.addView(floatView, floatViewParams);
        }
        floatVisible = true;
        menuAdded = false;
    }

    /**
     * Removes the menu without checking or resetting menuAdded. In the close handler, the
     * showFloat call that follows clears it.
     */
    public void removeMenu() {
        if (logMenu != null) {
            windowManager.removeView(logMenu);
        }
    }

    /**
     * Replaces the listener installed by initViews, so tapping the ball no longer opens the menu.
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        floatView.setOnClickListener(onClickListener);
    }

    /**
     * Detaches whichever of the ball and the menu is attached. Clearing instance makes the next
     * getInstance build new views.
     */
    public void destroy() {
        // Nothing is removed and the singleton is kept when windowManager is null.
        if (windowManager != null) {
            if (floatView != null && floatVisible) {
                windowManager.removeView(floatView);
            }
            if (logMenu != null && menuAdded) {
                windowManager.removeView(logMenu);
            }
            if (instance != null) {
                instance = null;
            }
            floatVisible = false;
            menuAdded = false;
        }
    }
}
