package emoji.text;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmeto.melmeto.databinding.PopupMessageMenuBinding;

import java.util.HashMap;

/**
 * The app's long-press text selection for message bubbles: a long press (LongPressSelector) marks
 * a range with the selection colour, optional drag handles adjust it, and the popup_message_menu
 * offers Copy / Delete / Clear, each reported to the row's SpanState. A tap, a touch elsewhere or
 * a scroll ends the selection. Chat, assistant and voice rows call their callbacks by different
 * names; every name is a default method here, so each row implements only the ones it uses.
 */
public final class EmojiTextEditor {
    /** Shared with the touch recorder (app.callbacks.TouchListener kind 1); nothing is cached yet. */
    public static final HashMap<String, Object> CACHE = new HashMap<>();
    /** Emoji image patterns (regular expressions) to keep whole in a selection; the app registers none. */
    public static final HashMap<String, Object> emojiMap = new HashMap<>();

    public final TextView textView;
    public final EditorState.SpanState spanState;
    public final int handleColor;
    public final int selectionColor;
    public final boolean showHandles;
    public final boolean menuEnabled;
    /** Without handles a selection cannot be adjusted, so it takes the whole text. */
    public boolean selectAll;
    /** Characters selected from the touch point when not selecting all. */
    public int baseOffset = 2;
    public int touchX;
    public int touchY;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;
    public View.OnTouchListener dismissListener;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public ScrollHelper scrollHelper;
    public final View scrollTarget;
    public boolean pendingSelection;
    public SelectionHandle startSelector;
    public SelectionHandle endSelector;
    public Spannable spannable;
    public SelectionCallback selectionCallback;
    /** Set to swallow the next tap on the text (app.subscribe.dialog.ClickDispatcher kind 3). */
    public boolean suppressDismiss;
    public PopupWindow popupWindow;
    public int selectionStart;
    public int selectionEnd;
    private BackgroundColorSpan selectionSpan;

    public EmojiTextEditor(EditorState state) {
        this.textView = state.textView;
        this.spanState = state.spanState;
        this.handleColor = state.handleColor;
        this.selectionColor = state.selectionColor;
        this.showHandles = state.showHandles;
        this.menuEnabled = state.menuEnabled;
        this.selectAll = !state.showHandles;
        this.scrollTarget = textView;
        textView.setOnTouchListener(new app.callbacks.TouchListener(this, 1));
        textView.setOnClickListener(new app.subscribe.dialog.ClickDispatcher(this, 3));
        textView.setOnLongClickListener(new LongPressSelector(this));
    }

    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public boolean isSelecting() {
        return selectionSpan != null;
    }

    /** Marks [start, end) of the shown text as selected. */
    public void applySpans(int start, int end) {
        if (spannable == null) {
            return;
        }
        int length = spannable.length();
        start = Math.max(0, Math.min(start, length));
        end = Math.max(start, Math.min(end, length));
        if (selectionSpan != null) {
            spannable.removeSpan(selectionSpan);
        }
        selectionSpan = new BackgroundColorSpan(selectionColor);
        spannable.setSpan(selectionSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectionStart = start;
        selectionEnd = end;
    }

    /** Places the handles at the ends of the selection (only when handles are shown). */
    public void setSelectors(SelectionHandle start, SelectionHandle end) {
        if (!showHandles) {
            return;
        }
        if (start != null) {
            start.show(selectionStart);
        }
        if (end != null) {
            end.show(selectionEnd);
        }
    }

    /** The selection is in place: show the menu and tell the row a selection began. */
    public void refreshSpans() {
        if (scrollHelper != null) {
            scrollHelper.mark();
        }
        showMenu();
        if (selectionCallback != null) {
            selectionCallback.onSelectionStart();
            selectionCallback.onCancelLongPress();
        }
    }

    /** Ends the selection: span, handles and menu go away. */
    public void reset() {
        if (selectionSpan != null && spannable != null) {
            spannable.removeSpan(selectionSpan);
        }
        selectionSpan = null;
        if (startSelector != null) {
            startSelector.dismiss();
        }
        if (endSelector != null) {
            endSelector.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // A selection needs spannable text; plain text is set again as spannable.
        if (!(textView.getText() instanceof Spannable)) {
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
            // Setting the text drops the layout until the next layout pass; measuring at the
            // current size makes it now, so this long press can place the selection and its menu.
            textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(textView.getHeight(), View.MeasureSpec.EXACTLY));
        }
        spannable = null;
        pendingSelection = true;
    }

    public void dismissPopup() {
        reset();
    }

    public void clearSelection() {
        boolean wasSelecting = isSelecting();
        reset();
        if (wasSelecting && selectionCallback != null) {
            selectionCallback.onDismiss();
        }
    }

    /** A touch-down fed from outside (a delayed dismissal) ends the selection. */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            clearSelection();
        }
        return false;
    }

    private Rect avoidRect() {
        if (spanState == null) {
            return null;
        }
        Rect rect = spanState.getSelectionBounds();
        return rect != null ? rect : spanState.getSelectionRect();
    }

    private int[] windowLocation() {
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        location[0] += textView.getTotalPaddingLeft() - textView.getScrollX();
        location[1] += textView.getTotalPaddingTop() - textView.getScrollY();
        return location;
    }

    private void showMenu() {
        Layout layout = textView.getLayout();
        if (layout == null || !textView.isAttachedToWindow()) {
            return;
        }
        if (popupWindow == null) {
            PopupMessageMenuBinding menu = PopupMessageMenuBinding.inflate(LayoutInflater.from(textView.getContext()));
            menu.tvCopy.setOnClickListener(v -> {
                EditorState.SpanState state = spanState;
                int start = selectionStart;
                int end = selectionEnd;
                if (state != null) {
                    state.onTextCopied(this, start, end);
                    state.onTextSelected(this, start, end);
                }
                clearSelection();
            });
            menu.tvDelete.setOnClickListener(v -> {
                if (spanState != null) {
                    spanState.onSelectActionAt(this);
                    spanState.onSelectionChanged(this);
                }
                clearSelection();
            });
            menu.tvClear.setOnClickListener(v -> {
                if (spanState != null) {
                    spanState.onSelectAction(this);
                    spanState.onSelectionDismissed(this);
                }
                clearSelection();
            });
            popupWindow = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.getContentView().setTag(menu);
        }
        PopupMessageMenuBinding menu = (PopupMessageMenuBinding) popupWindow.getContentView().getTag();
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = windowLocation();
        int top = location[1] + layout.getLineTop(layout.getLineForOffset(selectionStart));
        int bottom = location[1] + layout.getLineBottom(layout.getLineForOffset(selectionEnd));
        int x = Math.max(0, location[0] + (textView.getWidth() - width) / 2);
        // Above the selection, unless that leaves the window or covers the area to avoid (the input bar).
        int y = top - height;
        Rect avoid = avoidRect();
        boolean below = y < 0 || (avoid != null && Rect.intersects(avoid, new Rect(x, y, x + width, top)));
        if (below) {
            y = bottom + (showHandles ? SelectionHandle.size(textView.getContext()) : 0);
        }
        menu.ivTopTriangle.setVisibility(below ? View.VISIBLE : View.GONE);
        menu.ivBottomTriangle.setVisibility(below ? View.GONE : View.VISIBLE);
        if (popupWindow.isShowing()) {
            popupWindow.update(x, y, -1, -1);
        } else {
            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /** Where the selection is built from: the text view, its colours and the row's callbacks. */
    public static final class EditorState {
        public final TextView textView;
        public int handleColor;
        public int selectionColor;
        public SpanState spanState;
        public boolean showHandles = true;
        public boolean menuEnabled = true;

        public EditorState(TextView textView) {
            this.textView = textView;
        }

        /** The cognition rows' setters: handle colour, selection colour, and menu options this menu does not have. */
        public void setHighlightColor(int color) {
            this.handleColor = color;
        }

        public void setSelectionColor(int color) {
            this.selectionColor = color;
        }

        public void setShowMagnifier(boolean show) {
        }

        public void setShowSelectAll(boolean show) {
        }

        public void setShowCut(boolean show) {
        }

        public void setSpanState(SpanState spanState) {
            this.spanState = spanState;
        }

        /** What a row does with a selection: the menu's three actions, whether selecting is allowed now, the area the menu avoids. */
        public interface SpanState {
            /** Whether a long press may start a selection now. */
            default boolean hasSpans() {
                return isSelectEnabled() && isSelectionEnabled();
            }

            default boolean isSelectEnabled() {
                return isEnabled();
            }

            default boolean isSelectionEnabled() {
                return canSelect();
            }

            default Rect getSelectionBounds() {
                return getBounds();
            }

            /** The names the voice and cognition rows use for the three above. */
            default boolean isEnabled() {
                return true;
            }

            default boolean canSelect() {
                return true;
            }

            default Rect getBounds() {
                return null;
            }

            default Rect getSelectionRect() {
                return null;
            }

            /** Copy: the selected range [start, end) of the shown text. */
            default void onTextCopied(EmojiTextEditor editor, int start, int end) {
                onCopy(editor, start, end);
            }

            /** The voice rows' name for onTextCopied. */
            default void onCopy(EmojiTextEditor editor, int start, int end) {
            }

            default void onTextSelected(EmojiTextEditor editor, int start, int end) {
            }

            /** Delete this message. */
            default void onSelectActionAt(EmojiTextEditor editor) {
                onMenuAction(editor);
            }

            /** The voice rows' name for the row's menu action. */
            default void onMenuAction(EmojiTextEditor editor) {
            }

            default void onSelectionChanged(EmojiTextEditor editor) {
            }

            /** Clear all messages. */
            default void onSelectAction(EmojiTextEditor editor) {
            }

            default void onSelectionDismissed(EmojiTextEditor editor) {
                onDismiss(editor);
            }

            /** The voice rows' name for onSelectionDismissed. */
            default void onDismiss(EmojiTextEditor editor) {
            }

            /** The cognition rows' selection start and end. */
            default void onStart(EmojiTextEditor editor) {
            }

            default void onEnd(EmojiTextEditor editor) {
            }
        }
    }

    /** Selection events for the row; every method is optional. */
    public interface SelectionCallback {
        default void onSelectionStart() {
            onSelectStart();
        }

        /** The names the voice and cognition rows use. */
        default void onSelectStart() {
        }

        default void onHide() {
        }

        default void onHandleMoved() {
        }

        default void onSelectAll() {
        }

        default void onCopy() {
        }

        default void onCut() {
        }

        default void onPaste() {
        }

        default void onSelectionEnd() {
        }

        default void onSelectionMove() {
        }

        default void onSelectionChanged() {
        }

        default void onCancelLongPress() {
        }

        default void onDismiss() {
        }

        default void onShow() {
        }

        default void onHandleShow() {
        }

        default void onHandleHide() {
        }

        default void onHandleShown() {
        }

        default void onHandleHidden() {
        }

        default void onCursorShow() {
        }

        default void onCursorHide() {
        }

        default void onCursorChanged() {
        }

        default void onMagnifierShow() {
        }

        default void onMagnifierHide() {
        }
    }

    /** Notices when the text moved on screen (the list scrolled) since the selection was shown. */
    public final class ScrollHelper {
        public final View target;
        private final int[] marked = new int[2];

        public ScrollHelper(View target) {
            this.target = target;
        }

        public void mark() {
            target.getLocationInWindow(marked);
        }

        public boolean moved() {
            int[] now = new int[2];
            target.getLocationInWindow(now);
            return now[0] != marked[0] || now[1] != marked[1];
        }
    }

    /** A drag handle at one end of the selection. */
    public final class SelectionHandle implements View.OnTouchListener {
        public final boolean isStart;
        private PopupWindow window;

        public SelectionHandle(boolean isStart) {
            this.isStart = isStart;
        }

        static int size(Context context) {
            return (int) (16 * context.getResources().getDisplayMetrics().density);
        }

        void show(int offset) {
            Layout layout = textView.getLayout();
            if (layout == null || !textView.isAttachedToWindow()) {
                return;
            }
            int size = size(textView.getContext());
            if (window == null) {
                View view = new View(textView.getContext());
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(handleColor);
                view.setBackground(dot);
                view.setOnTouchListener(this);
                window = new PopupWindow(view, size, size);
                window.setClippingEnabled(false);
            }
            int[] location = windowLocation();
            int x = location[0] + (int) layout.getPrimaryHorizontal(offset) - (isStart ? size : 0);
            int y = location[1] + layout.getLineBottom(layout.getLineForOffset(offset));
            if (window.isShowing()) {
                window.update(x, y, -1, -1);
            } else {
                window.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
                if (selectionCallback != null) {
                    selectionCallback.onHandleShow();
                    selectionCallback.onHandleShown();
                }
            }
        }

        void dismiss() {
            if (window != null && window.isShowing()) {
                window.dismiss();
                if (selectionCallback != null) {
                    selectionCallback.onHandleHide();
                    selectionCallback.onHandleHidden();
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Layout layout = textView.getLayout();
            if (layout == null || spannable == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    int[] location = new int[2];
                    textView.getLocationOnScreen(location);
                    int x = (int) event.getRawX() - location[0] - textView.getTotalPaddingLeft() + textView.getScrollX();
                    int y = (int) event.getRawY() - location[1] - textView.getTotalPaddingTop() + textView.getScrollY()
                            - size(textView.getContext());
                    int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                    if (isStart) {
                        applySpans(Math.min(offset, selectionEnd - 1), selectionEnd);
                    } else {
                        applySpans(selectionStart, Math.max(offset, selectionStart + 1));
                    }
                    setSelectors(startSelector, endSelector);
                    if (selectionCallback != null) {
                        selectionCallback.onSelectionMove();
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    showMenu();
                    if (selectionCallback != null) {
                        selectionCallback.onSelectionEnd();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
