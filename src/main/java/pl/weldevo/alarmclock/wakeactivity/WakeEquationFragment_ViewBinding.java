/*
 * Connects the equation wake screen's layout to WakeEquationFragment. The constructor looks up
 * three display views and twelve keypad images by id and writes them into the fragment's fields.
 * It also routes every keypad click to the fragment's onViewClicked, passing the tapped view.
 * unbind reverses this by nulling those fields and detaching the listeners, and it can succeed
 * only once per binding. The constructor must finish before the fragment reads any bound field.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

/**
 * Implements Unbinder, whose single unbind method undoes everything the constructor attached.
 */
public class WakeEquationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private WakeEquationFragment target;

    /**
     * Keeps the one key's view apart from target.oneButton so unbind can still detach its listener
     * after the fragment's field is nulled. The other eleven view fields below do the same for
     * their keys.
     */
    private View viewOneButton;

    private View viewTwoButton;

    private View viewThreeButton;

    private View viewFourButton;

    private View viewFiveButton;

    private View viewSixButton;

    private View viewSevenButton;

    private View viewEightButton;

    private View viewNineButton;

    private View viewBackspaceButton;

    private View viewZeroButton;

    private View viewEqualsButton;

    /**
     * Each lookup throws if the id is missing from source or the view has another class, so the
     * layout must contain every id used here. The message strings name the field and method for
     * that error.
     */
    public WakeEquationFragment_ViewBinding(final WakeEquationFragment target, View source) {
        this.target = target;

        // equationTextView, equationTopBar and resultTextView are bound as fields only, with no
        // click handling.
        target.equationTextView = Utils.findRequiredViewAsType(source, R.id.equationTextView, "field 'equationTextView'", TextView.class);
        target.equationTopBar = Utils.findRequiredViewAsType(source, R.id.equationTopBar, "field 'equationTopBar'", RelativeLayout.class);
        target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
        // Each key takes three steps: find the view, cast it to ImageView for the fragment's
        // field, then keep the uncast view and attach a click listener to it.
        View view = Utils.findRequiredView(source, R.id.oneButton, "field 'oneButton' and method 'onViewClicked'");
        target.oneButton = Utils.castView(view, R.id.oneButton, "field 'oneButton'", ImageView.class);
        viewOneButton = view;
        // DebouncingOnClickListener forwards a click to doClick only when no other debounced click
        // is in progress, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the single onViewClicked method has to tell
                // keys apart by that view or its id.
                target.onViewClicked(p0);
            }
        });
        // Each remaining key repeats this pattern. Adding a key means adding a view field, a block
        // like this one, and the matching null and listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.twoButton, "field 'twoButton' and method 'onViewClicked'");
        target.twoButton = Utils.castView(view, R.id.twoButton, "field 'twoButton'", ImageView.class);
        viewTwoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.threeButton, "field 'threeButton' and method 'onViewClicked'");
        target.threeButton = Utils.castView(view, R.id.threeButton, "field 'threeButton'", ImageView.class);
        viewThreeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fourButton, "field 'fourButton' and method 'onViewClicked'");
        target.fourButton = Utils.castView(view, R.id.fourButton, "field 'fourButton'", ImageView.class);
        viewFourButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fiveButton, "field 'fiveButton' and method 'onViewClicked'");
        target.fiveButton = Utils.castView(view, R.id.fiveButton, "field 'fiveButton'", ImageView.class);
        viewFiveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sixButton, "field 'sixButton' and method 'onViewClicked'");
        target.sixButton = Utils.castView(view, R.id.sixButton, "field 'sixButton'", ImageView.class);
        viewSixButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sevenButton, "field 'sevenButton' and method 'onViewClicked'");
        target.sevenButton = Utils.castView(view, R.id.sevenButton, "field 'sevenButton'", ImageView.class);
        viewSevenButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.eightButton, "field 'eightButton' and method 'onViewClicked'");
        target.eightButton = Utils.castView(view, R.id.eightButton, "field 'eightButton'", ImageView.class);
        viewEightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nineButton, "field 'nineButton' and method 'onViewClicked'");
        target.nineButton = Utils.castView(view, R.id.nineButton, "field 'nineButton'", ImageView.class);
        viewNineButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The backspace key gets no special treatment here; how it differs from a digit is decided
        // in onViewClicked.
        view = Utils.findRequiredView(source, R.id.backspaceButton, "field 'backspaceButton' and method 'onViewClicked'");
        target.backspaceButton = Utils.castView(view, R.id.backspaceButton, "field 'backspaceButton'", ImageView.class);
        viewBackspaceButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zeroButton, "field 'zeroButton' and method 'onViewClicked'");
        target.zeroButton = Utils.castView(view, R.id.zeroButton, "field 'zeroButton'", ImageView.class);
        viewZeroButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The equals key is wired exactly like the digits, so anything it does differently also
        // happens inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.equalsButton, "field 'equalsButton' and method 'onViewClicked'");
        target.equalsButton = Utils.castView(view, R.id.equalsButton, "field 'equalsButton'", ImageView.class);
        viewEqualsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before this.target is nulled, so the fragment's fields can still be
        // cleared through it.
        WakeEquationFragment target = this.target;
        // A second unbind fails fast instead of running the teardown again on views that are
        // already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's references lets the torn-down layout be collected while the
        // fragment object itself lives on.
        target.equationTextView = null;
        target.equationTopBar = null;
        target.resultTextView = null;
        target.oneButton = null;
        target.twoButton = null;
        target.threeButton = null;
        target.fourButton = null;
        target.fiveButton = null;
        target.sixButton = null;
        target.sevenButton = null;
        target.eightButton = null;
        target.nineButton = null;
        target.backspaceButton = null;
        target.zeroButton = null;
        target.equalsButton = null;

        // Each listener captures target, so removing it from the view breaks the link from the
        // view back to the fragment. The view field is then nulled as well.
        viewOneButton.setOnClickListener(null);
        viewOneButton = null;
        viewTwoButton.setOnClickListener(null);
        viewTwoButton = null;
        viewThreeButton.setOnClickListener(null);
        viewThreeButton = null;
        viewFourButton.setOnClickListener(null);
        viewFourButton = null;
        viewFiveButton.setOnClickListener(null);
        viewFiveButton = null;
        viewSixButton.setOnClickListener(null);
        viewSixButton = null;
        viewSevenButton.setOnClickListener(null);
        viewSevenButton = null;
        viewEightButton.setOnClickListener(null);
        viewEightButton = null;
        viewNineButton.setOnClickListener(null);
        viewNineButton = null;
        viewBackspaceButton.setOnClickListener(null);
        viewBackspaceButton = null;
        viewZeroButton.setOnClickListener(null);
        viewZeroButton = null;
        viewEqualsButton.setOnClickListener(null);
        viewEqualsButton = null;
    }
}
