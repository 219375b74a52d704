/*
 * Runs a four-function calculator. Each listed key calls onClick, which edits the expression text,
 * clears both views, or passes the text to calculate. calculate tokenizes and checks the whole
 * string before it evaluates anything. Any malformed input therefore ends as an
 * IllegalArgumentException, which onClick shows as Error.
 */
package com.soltanex.inout_pda.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.inout_pda.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calculator opened from the settings: the keys build an expression in text_view1, = shows its
 * value in text_view2, with x / % before + -.
 */
public class CalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
            R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_00, R.id.btn_dot, R.id.btn_plus, R.id.btn_sub,
            R.id.btn_mul, R.id.btn_div, R.id.btn_mod, R.id.btn_answer, R.id.btn_clear, R.id.btn_del};
    /**
     * A token is an unsigned number (5, 5., 5.25, .5) or a single operator. Signs are not part of
     * numbers, so -5 fails the check.
     */
    private static final Pattern TOKEN = Pattern.compile("\\d+\\.?\\d*|\\.\\d+|[-+x/%]");

    TextView tvExpression, tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        tvExpression = findViewById(R.id.text_view1);
        tvResult = findViewById(R.id.text_view2);
        for (int key : KEYS) {
            findViewById(key).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        String expression = tvExpression.getText().toString();
        int id = v.getId();
        if (id == R.id.btn_clear) {
            tvExpression.setText("");
            tvResult.setText("");
        } else if (id == R.id.btn_del) {
            if (!expression.isEmpty()) tvExpression.setText(expression.substring(0, expression.length() - 1));
        } else if (id == R.id.btn_answer) {
            try {
                // Division keeps ten decimals, so 7/2 gives 3.5000000000. stripTrailingZeros turns
                // that into 3.5, and toPlainString prints 10 rather than 1E+1.
                tvResult.setText(calculate(expression).stripTrailingZeros().toPlainString());
            } catch (ArithmeticException | IllegalArgumentException e) {
                tvResult.setText("Error");
            }
        } else {
            // Other keys append their label as it is, so each label must be a character that TOKEN
            // accepts, such as x for multiply.
            tvExpression.append(((Button) v).getText());
        }
    }

    /**
     * Numbers and operators must alternate, starting and ending with a number.
     */
    static BigDecimal calculate(String expression) {
        List<String> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(expression);
        int end = 0;
        while (m.find()) {
            // Each match must start where the last one ended, so no characters are skipped, and
            // operators must fall at odd positions. For example, 1.2.3 splits into 1.2 and .3, two
            // numbers in a row, and is rejected.
            if (m.start() != end || m.group().matches("[-+x/%]") != (tokens.size() % 2 == 1))
                throw new IllegalArgumentException(expression);
            tokens.add(m.group());
            end = m.end();
        }
        // An even token count means empty input or a trailing operator.
        if (end != expression.length() || tokens.size() % 2 == 0) throw new IllegalArgumentException(expression);
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal term = new BigDecimal(tokens.get(0));
        String addOp = "+";
        // x, / and % fold into the running term, while + or - adds the term to sum with the
        // previous sign. For 2+3x4-5: term 2, sum 2, term 12, sum 14, then 14-5 gives 9.
        for (int i = 1; i < tokens.size(); i += 2) {
            String op = tokens.get(i);
            BigDecimal number = new BigDecimal(tokens.get(i + 1));
            // Dividing or taking a remainder by zero throws ArithmeticException, which onClick
            // catches.
            if (op.equals("x")) term = term.multiply(number);
            else if (op.equals("/")) term = term.divide(number, 10, BigDecimal.ROUND_HALF_UP);
            else if (op.equals("%")) term = term.remainder(number);
            else {
                sum = addOp.equals("+") ? sum.add(term) : sum.subtract(term);
                addOp = op;
                term = number;
            }
        }
        return addOp.equals("+") ? sum.add(term) : sum.subtract(term);
    }
}
