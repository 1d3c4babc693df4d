package com.melsara.sdk.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Stack;

/**
 * Base of the SDK's screens. Keeps a stack of content views, so a page can be shown over the
 * screen and closed again with the same views (and the fields that point into them) restored.
 */
public class BaseActivity extends Activity {

    private final Stack<View> viewStack = new Stack<View>();

    /**
     * Shows the view; on the first push the current content view is kept below it.
     */
    public void pushView2Stack(View view) {
        if (viewStack.isEmpty()) {
            // The first push keeps the view now shown in the content frame, so the last pop can
            // bring it back.
            viewStack.push(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        }
        viewStack.push(view);
        // The views stay on the stack while they are replaced, so fields that point into them stay
        // valid.
        setContentView(view);
    }

    /**
     * Shows the view below the top one again, or finishes the screen when none is left.
     */
    public void popViewFromStack() {
        if (viewStack.size() > 1) {
            viewStack.pop();
            setContentView(viewStack.peek());
        } else {
            // Only the first view is left, or nothing was pushed: the screen closes.
            viewStack.clear();
            finish();
        }
    }
}
