// The device for the README's start: runs the app under Robolectric from its launcher intent against
// the backend replacement, prints the screen and saves it as a PNG, then takes typed lines as the
// user's finger until input ends:
//   tap <id name or visible text> | type <id name> <text> | back | show
package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.branelin.kaitu.AppTestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device extends AppTestSupport {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** The start's entry point; kept apart so that the device itself loads inside Robolectric. */
    public static class Start {
        public static void main(String[] args) {
            Result result = JUnitCore.runClasses(Device.class);
            result.getFailures().forEach(f -> System.out.println("device stopped: " + f.getTrace()));
            System.exit(result.wasSuccessful() ? 0 : 1);
        }
    }

    @Test
    public void run() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].equals("tap") && w.length > 1) {
                View v = find(line.trim().substring(4));
                while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) System.out.println("no view " + w[1]); else v.performClick();
            } else if (w[0].equals("type") && w.length > 2) {
                View v = find(w[1]);
                if (v instanceof EditText) ((EditText) v).setText(w[2]); else System.out.println("no text field " + w[1]);
            } else if (w[0].equals("back")) {
                top().onBackPressed();
            } else if (!w[0].equals("show")) {
                System.out.println("commands: tap <id|text>, type <id> <text>, back, show");
                continue;
            }
            settle();
            show();
        }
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
            } else if (next != null) {
                System.out.println("(hand-off to another app: " + next + ")");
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

    private View find(String key) {
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private View byText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + top().getClass().getName());
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts);
        texts.forEach(t -> System.out.println("  " + t));
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (View root : roots()) root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("device.png", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screen saved to " + png + ")");
    }

    private void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            String id = "";
            try {
                id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            } catch (RuntimeException unnamed) {
                // a view id made in code has no name
            }
            if (t != null && t.length() > 0) texts.add(id + t);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
