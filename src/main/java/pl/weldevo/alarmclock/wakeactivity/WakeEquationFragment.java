/*
 * Shows an arithmetic challenge with a keypad that dismisses the alarm. newInstance stores the
 * difficulty and screen height as arguments. onCreateView reads them back, sizes the views from
 * the screen height, loads the keypad images and generates an equation whose value is kept in
 * correctAnswer. Digit buttons append to input and display it, and backspace removes the last
 * digit. Equals parses the displayed text and compares it with correctAnswer: a match stops the
 * ringtone and opens the sleep rating screen, while anything else shows a toast.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Random;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeEquationFragment extends Fragment {

    @BindView(R.id.resultTextView)
    TextView resultTextView;
    @BindView(R.id.equationTextView)
    TextView equationTextView;
    @BindView(R.id.oneButton)
    ImageView oneButton;
    @BindView(R.id.twoButton)
    ImageView twoButton;
    @BindView(R.id.threeButton)
    ImageView threeButton;
    @BindView(R.id.fourButton)
    ImageView fourButton;
    @BindView(R.id.fiveButton)
    ImageView fiveButton;
    @BindView(R.id.sixButton)
    ImageView sixButton;
    @BindView(R.id.sevenButton)
    ImageView sevenButton;
    @BindView(R.id.eightButton)
    ImageView eightButton;
    @BindView(R.id.nineButton)
    ImageView nineButton;
    @BindView(R.id.equalsButton)
    ImageView equalsButton;
    @BindView(R.id.backspaceButton)
    ImageView backspaceButton;
    @BindView(R.id.zeroButton)
    ImageView zeroButton;
    @BindView(R.id.equationTopBar)
    RelativeLayout equationTopBar;
    private int correctAnswer;
    private String input = "";
    private int screenHeight;
    private int difficulty = 0;
    Unbinder unbinder;

    public static WakeEquationFragment newInstance(int modDifficulty, int screenHeight) {
        WakeEquationFragment wakeEquationFragment = new WakeEquationFragment();
        // Kept as arguments, which the system hands back when it rebuilds the fragment.
        Bundle arguments = new Bundle();
        arguments.putInt("difficulty", modDifficulty);
        arguments.putInt("screenHeight", screenHeight);
        wakeEquationFragment.setArguments(arguments);
        return wakeEquationFragment;
    }

    /**
     * input is the only thing written to resultTextView, so the displayed text always equals
     * input.
     */
    private void appendDigit(char digit) {
        input += digit;
        resultTextView.setText(input);
    }

    private void resizeViews(TextView equationTextView, TextView resultTextView) {

        // Sizes scale with the screen: a 2000 px screen gives a 240 px top bar and 150 px text.
        int firstMargin = (int) (screenHeight * 0.12F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) equationTopBar.getLayoutParams();
        params.height = firstMargin;
        equationTopBar.setLayoutParams(params);

        int secondMargin = (int) (screenHeight * 0.075F);
        // Pixel units are used so the text size is exactly the computed pixel value, with no
        // scaling applied.
        equationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondMargin);
        resultTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondMargin);


    }

    /**
     * Builds numberAmount operands joined by randomly chosen + or - and evaluates them left to
     * right. For example, operands 7, 3, 5 with '-' and '+' give 7 - 3 + 5 = 9 and the text
     * "7-3+5". The text builder handles 3 operands; any other count shows only the first two.
     */
    private void generateEquation(int numberAmount, int difficult) {
        int[] numbersInEquation = new int[numberAmount];

        Random rand = new Random();
        for (int i = 0; numbersInEquation.length > i; i++) {
            // nextInt(difficult) yields 0 to difficult - 1, so adding 1 gives operands from 1 to
            // difficult; difficult must be positive.
            numbersInEquation[i] = rand.nextInt(difficult) + 1;
        }
        // Callers pass 2 or 3 operands, giving one or two operators.
        char[] operatorsInEquation = new char[numberAmount - 1];
        for (int i = 0; operatorsInEquation.length > i; i++) {
            if (rand.nextInt(2) == 1) {
                operatorsInEquation[i] = '+';
            } else {
                operatorsInEquation[i] = '-';
            }
        }
        correctAnswer = numbersInEquation[0];

        for (int i = 0; operatorsInEquation.length > i; i++) {
            if (operatorsInEquation[i] == '+') {
                correctAnswer = correctAnswer + numbersInEquation[i + 1];
            } else {
                correctAnswer = correctAnswer - numbersInEquation[i + 1];
            }

        }

        String equation;
        if (numberAmount == 3) {
            equation = String.valueOf(numbersInEquation[0]) + operatorsInEquation[0] + numbersInEquation[1] + operatorsInEquation[1] +
                    numbersInEquation[2];
        } else {
            equation = String.valueOf(numbersInEquation[0]) + operatorsInEquation[0] + numbersInEquation[1];
        }
        equationTextView.setText(equation);
        // a negative result cannot be typed in, so draw a new equation
        if (correctAnswer < 0) {
            // Each retry overwrites correctAnswer and the equation text, recursing until a
            // non-negative value is drawn; for example, 3-8 = -5 is replaced.
            generateForDifficulty();
        }

    }

    private void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    private void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;

    }

    private void checkAnswer() {

        final WakeActivity activity = (WakeActivity) f();
        try {
            // The displayed text is parsed, so empty input or a number too large for an int throws
            // and is reported as wrong; leading zeros parse normally, so "09" matches 9.
            int result = Integer.valueOf(resultTextView.getText().toString());
            if (result == correctAnswer && activity != null) {
                activity.stopRingtone();
                activity.showRateSleepFragment();
            } else {
                // The typed input is not cleared after a wrong answer, so the user must backspace
                // before trying again.
                Toast.makeText(activity, "WRONG!", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {

            Toast.makeText(activity, "WRONG!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }


    private void deleteDigit() {
        // Backspace on empty input does nothing.
        if (input.length() != 0) {
            input = input.substring(0, input.length() - 1);
            resultTextView.setText(input);
        }
    }

    private void generateForDifficulty() {
        // Difficulty 0 gives two operands from 1 to 10, difficulty 1 gives three from 1 to 10, and
        // difficulty 2 gives three from 1 to 100; any other value uses the difficulty 1 settings.
        switch (difficulty) {

            case 0:
                generateEquation(2, 10);
                break;
            case 1:
                generateEquation(3, 10);
                break;

            case 2:
                generateEquation(3, 100);
                break;
            default:
                generateEquation(3, 10);
        }
    }

    private void loadButtonImages() {
        // Sizing runs before the activity check, so the views are resized even when the images are
        // not loaded.
        resizeViews(equationTextView, resultTextView);
        WakeActivity activity = (WakeActivity) f();
        if (activity != null) {

            Glide.with(activity).load(R.drawable.cal_1).into(oneButton);
            Glide.with(activity).load(R.drawable.cal_2).into(twoButton);
            Glide.with(activity).load(R.drawable.cal_3).into(threeButton);
            Glide.with(activity).load(R.drawable.cal_4).into(fourButton);
            Glide.with(activity).load(R.drawable.cal_5).into(fiveButton);
            Glide.with(activity).load(R.drawable.cal_6).into(sixButton);
            Glide.with(activity).load(R.drawable.cal_7).into(sevenButton);
            Glide.with(activity).load(R.drawable.cal_8).into(eightButton);
            Glide.with(activity).load(R.drawable.cal_9).into(nineButton);
            Glide.with(activity).load(R.drawable.cal_0).into(zeroButton);
            Glide.with(activity).load(R.drawable.cal_).into(equalsButton);
            Glide.with(activity).load(R.drawable.cal_s).into(backspaceButton);
        }
    }

    @Override
    public void T() {
        super.T();
        // Releases the bindings made in onCreateView, the only place unbinder is set.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wake_equation_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on the arguments set by newInstance. Both values must be read before sizing and
        // generation, which depend on screenHeight and difficulty.
        setDifficulty(getArguments().getInt("difficulty"));
        setScreenHeight(getArguments().getInt("screenHeight"));
        loadButtonImages();
        generateForDifficulty();
        return view;
    }

    @OnClick({R.id.oneButton, R.id.twoButton, R.id.threeButton, R.id.fourButton, R.id.fiveButton, R.id.sixButton, R
            .id.sevenButton, R.id.eightButton, R.id.nineButton, R.id.equalsButton, R.id.backspaceButton, R.id
            .zeroButton})
    public void onViewClicked(View view) {
        // Digit buttons append their digit, equals checks the answer, and backspace deletes the
        // last digit.
        switch (view.getId()) {
            case R.id.oneButton:
                appendDigit('1');
                break;
            case R.id.twoButton:
                appendDigit('2');
                break;
            case R.id.threeButton:
                appendDigit('3');
                break;
            case R.id.fourButton:
                appendDigit('4');
                break;
            case R.id.fiveButton:
                appendDigit('5');
                break;
            case R.id.sixButton:
                appendDigit('6');
                break;
            case R.id.sevenButton:
                appendDigit('7');
                break;
            case R.id.eightButton:
                appendDigit('8');
                break;
            case R.id.nineButton:
                appendDigit('9');
                break;
            case R.id.zeroButton:
                appendDigit('0');
                break;
            case R.id.equalsButton:
                checkAnswer();
                break;
            case R.id.backspaceButton:
                deleteDigit();
                break;
        }
    }
}
