// The device for the README's start: runs the app under Robolectric from its launcher intent against
// the backend replacement, prints the screen and saves it as a PNG, then takes typed lines as the
// user's finger until input ends:
//   tap <id name or visible text> | hold <id name> <seconds> | type <id name> <text>
//   scroll [up] <id name or visible text> | pinch <id name or visible text> out|in | allow | deny | back | show
// (a view: the first shown one with that id, text or picture name, or the n-th with #n, e.g. select_v#2;
// back goes to the dialog in front, if one is shown)
// It has a phone's screen (360 x 780 dp), a position (-Ddevice.location=latitude,longitude,city) with
// the geocoder's address for it, a gallery of two photos and a video, Gaode's and Baidu's map apps
// installed, and the media framework of MediaFramework.
package stub.device;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.branelin.kaitu.AppTestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.ForType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp", shadows = {Device.Places.class, Device.Passes.class, MediaFramework.class, MediaFramework.Player.class})
public class Device extends AppTestSupport {
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String[] PLACE = System.getProperty("device.location").split(",");
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Intent prompt;
    private Toast toast;

    /** The start's entry point; kept apart so that the device itself loads inside Robolectric. */
    public static class Start {
        public static void main(String[] args) {
            Result result = JUnitCore.runClasses(Device.class);
            result.getFailures().forEach(f -> System.out.println("device stopped: " + f.getTrace()));
            System.exit(result.wasSuccessful() ? 0 : 1);
        }
    }

    /** The geocoder knows the address of the device's own position. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(PLACE[2]);
            address.setCountryName("中国");
            boolean here = Math.abs(latitude - Double.parseDouble(PLACE[0])) + Math.abs(longitude - Double.parseDouble(PLACE[1])) < 0.5;
            return here ? Collections.singletonList(address) : Collections.emptyList();
        }
    }

    /**
     * The main looper's passes take time, as on a phone: a task that posts itself again runs on the
     * next pass, a millisecond later, not in the same instant (which would never end).
     */
    @Implements(Handler.class)
    public static class Passes {
        private static final ThreadLocal<Runnable> running = new ThreadLocal<>();
        @RealObject
        private Handler handler;

        @Implementation
        protected void dispatchMessage(Message msg) {
            Runnable outer = running.get();
            running.set(msg.getCallback());
            try {
                reflector(Direct.class, handler).dispatchMessage(msg);
            } finally {
                running.set(outer);
            }
        }

        @Implementation
        protected boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            boolean again = msg.getCallback() != null && msg.getCallback() == running.get() && !msg.isAsynchronous()
                    && handler.getLooper() == Looper.getMainLooper(); // (not the system's frame signals)
            return reflector(Direct.class, handler).sendMessageAtTime(msg, again ? Math.max(uptimeMillis, SystemClock.uptimeMillis() + 1) : uptimeMillis);
        }

        @ForType(Handler.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void dispatchMessage(Message msg);

            @org.robolectric.util.reflector.Direct
            boolean sendMessageAtTime(Message msg, long uptimeMillis);
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(PLACE[0]));
        fix.setLongitude(Double.parseDouble(PLACE[1]));
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestMediaStore gallery = TestMediaStore.install();
        gallery.addImage("Camera", 1200, 900, fix.getLatitude(), fix.getLongitude(), "Canon");
        gallery.addImage("Screenshots", 720, 1280, null, null, null);
        gallery.addVideo("Camera", 8000);
        for (String maps : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) { // Gaode's and Baidu's map apps
            PackageInfo installed = new PackageInfo();
            installed.packageName = maps;
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = maps;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the user's look before acting
            String[] w = line.trim().split("\\s+", 3);
            String rest = line.trim().substring(w[0].length()).trim();
            if (prompt != null && w[0].equals("back")) w[0] = "deny"; // back dismisses the system's dialog
            if (prompt != null && w[0].matches("tap|hold|type|scroll|pinch")) {
                System.out.println("the permission prompt is in front: allow or deny");
                continue;
            }
            View v = w.length > 1 ? find(w[0].matches("type|hold|pinch") ? w[1] : rest.replaceFirst("^up\\s+", "")) : null;
            if (w[0].matches("tap|hold|type|scroll|pinch") && v == null) {
                System.out.println("no view " + rest);
            } else if (w[0].equals("tap")) {
                touch(v, 0);
            } else if (w[0].equals("hold") && w.length > 2) {
                touch(v, (long) (Double.parseDouble(w[2]) * 1000));
            } else if (w[0].equals("type") && w.length > 2) {
                if (v instanceof EditText) ((EditText) v).setText(w[2]); else System.out.println("no text field " + w[1]);
            } else if (w[0].equals("pinch") && w.length > 2 && w[2].matches("out|in")) {
                pinch(v, w[2].equals("out"));
            } else if (w[0].equals("scroll")) {
                int dir = rest.startsWith("up ") ? -1 : 1;
                while (v != null && !v.canScrollVertically(dir)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) System.out.println("nothing to scroll there"); else v.scrollBy(0, dir * v.getHeight());
            } else if (w[0].matches("allow|deny") && prompt == null) {
                System.out.println("no permission prompt");
            } else if (w[0].matches("allow|deny")) {
                answer(w[0].equals("allow"));
            } else if (w[0].equals("back")) {
                back();
            } else if (!w[0].equals("show")) {
                System.out.println("commands: tap <id|text>[#n], hold <id>[#n] <seconds>, type <id>[#n] <text>,"
                        + " scroll [up] <id|text>[#n], pinch <id|text>[#n] out|in, allow, deny, back, show");
                continue;
            }
            settle();
            show();
        }
        if (!stack.isEmpty()) {
            stack.peek().pause();
            while (!stack.isEmpty()) {
                stack.pop().stop().destroy();
            }
            show();
        }
    }

    /** Hands the prompt's answer to the activity as the system's permission dialog does. */
    private void answer(boolean allow) {
        String[] names = prompt.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent request = prompt;
        prompt = null;
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(PERMISSION_NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** A finger on the centre of the view's part in the window: down, held for ms while the clock runs, then up. */
    private void touch(View v, long ms) {
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen)) {
            System.out.println("that view is off the screen (scroll first)");
            return;
        }
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        long down = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Two fingers on the view's centre, one above the other, moving apart (out) or together (in) from
     * the least span that scales to twice that, while the clock runs.
     */
    private void pinch(View v, boolean out) {
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen)) {
            System.out.println("that view is off the screen (scroll first)");
            return;
        }
        float span = ViewConfiguration.get(v.getContext()).getScaledMinimumScalingSpan();
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        for (int step = 0; step <= 12; step++) {
            float moved = Math.max(0, Math.min(10, step - 1)) / 10f;
            float apart = span * (out ? 1 + moved : 2 - moved) / 2;
            int action = step < 2 ? actions[step] : step < 12 ? MotionEvent.ACTION_MOVE
                    : MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[step == 0 ? 1 : 2];
            MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers.length];
            for (int i = 0; i < fingers.length; i++) {
                fingers[i] = new MotionEvent.PointerProperties();
                fingers[i].id = i;
                fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
                at[i] = new MotionEvent.PointerCoords();
                at[i].x = seen.exactCenterX();
                at[i].y = seen.exactCenterY() + (i == 0 ? -apart : apart);
            }
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers.length,
                    fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        float y = seen.exactCenterY() - span * (out ? 2 : 1) / 2;
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, seen.exactCenterX(), y, 0));
    }

    /** The back key goes to the window in front: the topmost shown dialog's, else the activity's. */
    private void back() {
        List<View> roots = roots();
        roots.removeIf(root -> !root.isShown());
        View front = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (front == null || front == top().getWindow().getDecorView()) {
            top().onBackPressed();
            return;
        }
        long now = SystemClock.uptimeMillis();
        front.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        front.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Lets calls finish, opens what was started and closes what finished, as the system would. */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20; round++) {
            idle();
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                Intent i = shadowOf(c.get()).getNextStartedActivity();
                if (i != null && next == null) next = i;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c != stack.peek() && c.get().isFinishing()) {
                    stack.remove(c);
                    c.stop().destroy();
                }
            }
            boolean finished = !stack.isEmpty() && top().isFinishing();
            if (finished) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                    stack.peek().resume();
                }
            }
            if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty()) stack.peek().pause();
                open(next);
            } else if (next != null && REQUEST_PERMISSIONS.equals(next.getAction())) {
                prompt = next; // the system's permission dialog, answered by allow or deny
                String[] names = prompt.getStringArrayExtra(PERMISSION_NAMES);
                if (Arrays.stream(names).allMatch(n -> top().checkSelfPermission(n) == PackageManager.PERMISSION_GRANTED)) {
                    answer(true); // all granted before: the system answers without asking
                }
            } else if (next != null) {
                System.out.println("(hand-off to another app: " + next.toUri(0) + ")");
            }
            if (next == null && !finished) return;
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews")) {
            Context c = root.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == top()) roots.add(root); // the top activity's windows: its own, its dialogs
        }
        if (roots.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * The n-th (key#n; the first by default) shown view with this id name or this text in the top
     * activity's windows, counting those on the screen first.
     */
    private View find(String key) {
        int n = 1;
        if (key.matches(".+#\\d+")) {
            n = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
            key = key.substring(0, key.lastIndexOf('#'));
        }
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) find(root, id, key, found);
        found.sort(Comparator.comparing(f -> !f.getGlobalVisibleRect(new Rect())));
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void find(View v, int id, String key, List<View> found) {
        if (!v.isShown()) return;
        if ((id != 0 && v.getId() == id) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))
                || key.contentEquals(String.valueOf(v.getContentDescription()))) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), id, key, found);
        }
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // a frame: the screen is laid out and drawn
        System.out.println("== " + top().getClass().getName());
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts);
        texts.forEach(t -> System.out.println("  " + t));
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (prompt != null) {
            System.out.println("  permission prompt: " + String.join(", ",
                    prompt.getStringArrayExtra(PERMISSION_NAMES)) + " (allow | deny)");
        }
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (View root : roots()) root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("device.png", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screen saved to " + png + ")");
    }

    /** Texts on the screen with their view's id name; a view without text (a picture, a button) shows as [id name]. */
    private void collect(View v, List<String> texts) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return; // only what lies on the screen
        String id = "";
        try {
            id = v.getId() > 0xFFFFFF ? v.getResources().getResourceEntryName(v.getId()) : ""; // resource ids only
        } catch (RuntimeException unnamed) {
            // a view id made in code has no name
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            if (t != null && t.length() > 0) texts.add((id.isEmpty() ? "" : id + ": ") + t);
        } else if (!id.isEmpty() && (v.isClickable() || !(v instanceof ViewGroup))) {
            texts.add("[" + id + "]");
        } else if (v.getContentDescription() != null && !(v instanceof ViewGroup)) {
            texts.add("[" + v.getContentDescription() + "]"); // a picture named for screen readers
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
