/*
 * Colors and formats a health score whose maximum is the number of value resources in
 * AiDish.HEALTH_SCORE. A score above 2 gets the good color and any other score gets the bad one.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import app.store.AiDish;

import net.dordaren.R;

public final class HealthScoreUtils {

    public static final int HEALTH_SCORE_COUNT = AiDish.HEALTH_SCORE.valueResIds.length;

    public static int getScoreColor(int healthScore, @NonNull Context context) {
        int color;
        if (healthScore > 2) {
            color = context.getColor(R.color.health_score_good);
        } else {
            color = context.getColor(R.color.health_score_bad);
        }
        return color;
    }

    @SuppressLint("DefaultLocale")
    public static String formatScore(int score) {
        // With HEALTH_SCORE_COUNT at 5, a score of 4 gives "4/5". The score is not checked against
        // the count.
        return String.format("%d/%d", score, HEALTH_SCORE_COUNT);
    }
}
