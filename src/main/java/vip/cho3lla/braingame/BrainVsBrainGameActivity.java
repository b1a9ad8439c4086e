/*
 * Runs a timed word-and-color game: a color name is drawn in a random color, and the player
 * presses one button when the word names its own color and the other when it does not.
 * randomTextAndColor draws each word and posts startTimer, which calls timerThread to reset the
 * progress bar and start a background thread that advances the shared progressStatus1 every 100
 * ms. Any button press clears showProgressBar, and each new round increments timerRound, so older
 * timer threads leave their loops. A correct answer adds to score, plays a sound and an animation
 * and draws the next word. A wrong answer, reaching targetScore or running out of time opens
 * BrainVsBrainResultActivity, each with different extras, and finishes this activity.
 * onBackPressed pauses the timer behind a confirmation dialog and restarts it if the player stays.
 */
package vip.cho3lla.braingame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.Random;

import xyz.hanks.library.SmallBang;

/**
 * Holds one game's state (score, timer flags, round counter) in instance fields, while level and
 * targetScore are static and so shared by every instance in the process.
 */
public class BrainVsBrainGameActivity extends AppCompatActivity {
    private Button buttonCorrect, buttonWrong;
    private TextView textChanger,textScore;
    /**
     * Never changed in this class; it is only copied into the result bundle under "level" when the
     * game ends by reaching targetScore or by timeout.
     */
    public static int level;
    /**
     * Compared with score using >= in randomTextAndColor, so the game succeeds on the answer that
     * makes score equal to this value.
     */
    public static int targetScore ;
    /**
     * Assigned only inside scorepreferences, so it stays null until that method has run.
     */
    SharedPreferences sharedPreferences;
    /**
     * Created during field initialization with the no-argument constructor, so it binds to the
     * main thread's looper; the timer thread uses it to post bar updates back to that thread, and
     * randomTextAndColor uses it to queue startTimer.
     */
    private Handler handler=new Handler();
    /**
     * This is assigned only in timerThread. The click listeners read it, so they rely on
     * startTimer having run once after the post made from onCreate.
     */
    RoundCornerProgressBar progress1;
    /**
     * The view that SmallBang animates each time an answer is scored as correct.
     */
    FrameLayout frame_circle;
    SmallBang mSmallBang;
    /**
     * Both are created in onCreate and released in onDestroy; after release neither may be started
     * again.
     */
    MediaPlayer correctAns, wrongAns;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is first drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_brain_vs_brain_game);
        AdMobUtility.loadFullScreenAd(this);

        textChanger = (TextView) findViewById(R.id.text_display_bvb);
        textScore=(TextView)findViewById(R.id.score_bvb);
        buttonCorrect = (Button) findViewById(R.id.button_correct_bvb);
        buttonWrong = (Button) findViewById(R.id.button_wrong_bvb);
        // Both players are created once and reused, and released in onDestroy. seekTo(0) before
        // start makes each answer play its clip from the beginning.
        correctAns = MediaPlayer.create(this,R.raw.correct_anwer);
        wrongAns=MediaPlayer.create(this,R.raw.wrong_answer);

        // Both fonts are read from the app's assets each time the activity is created;
        // createFromAsset throws if a file is missing, so the activity would fail to start.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/huskyStash.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "font/aa.ttf");
        textChanger.setTypeface(typeface);
        textScore.setTypeface(typeface1);

        frame_circle = (FrameLayout) findViewById(R.id.frame_layout_cirle);
        //init animation
        mSmallBang = SmallBang.attach2Window(this);
        // Draws the first word and color before any click can arrive. Through startTimer it also
        // sets up the progress bar the listeners read.
        randomTextAndColor();
        //correctButton Listener
        buttonCorrect.setOnClickListener(new View.OnClickListener() {
            // Handles the button for "word and color match". It stops the timer first, then reads
            // the shown word and compares it case-insensitively with six names; the matching
            // branch compares the current text color with that name's color resource. Example:
            // "Blue" drawn in the Blue color adds a point, while "Blue" drawn in Red opens the
            // result screen. A word that equals none of the six names leaves the timer stopped and
            // nothing else changes.
            @Override
            public void onClick(View v) {

                //Timer Status

                showProgressBar=false;

                // The word is read back from the view rather than kept in a field, so the view
                // text is the only record of the current word.
                String resultButton = textChanger.getText().toString();
                if (resultButton.equalsIgnoreCase("Violet")){

                    // getColor returns a packed ARGB int, so this test holds only when the value
                    // drawn from colorIntArray is exactly the same int as the Violet resource.
                    if(textChanger.getCurrentTextColor() == getResources().getColor(R.color.Violet)) {

                        // When the bar reads 100, the result screen is opened with the score under
                        // "value" instead of adding a point.
                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            // Every result opened from a button press carries only the score under
                            // "value", with no "level" or "STATUS" entry.
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            // The return skips the score increase and the new word, since the
                            // activity is already finishing.
                            return;
                        }

                        //Increase Score if Correct
                        score++;
                        // SettingsUtil.isSound is read at every answer, so a change to it applies
                        // from the next answer on.
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation on win


                        // The label is updated before randomTextAndColor, which may end the game
                        // on this same answer.
                        textScore.setText("Score : "+score);
                        // Called after score++ so that its targetScore test sees the new score;
                        // otherwise it draws a new word and restarts the timer.
                        randomTextAndColor();

                    }else {
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        // A wrong answer ends the game at once; the score earned so far goes to
                        // the result screen under "value".
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }

                }
               else if(resultButton.equalsIgnoreCase("Blue")) {
                    // The Blue branch follows the same steps as Violet, testing against the Blue
                    // color resource.
                    if(textChanger.getCurrentTextColor() == getResources().getColor(R.color.Blue)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }

                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }

                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();
                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }
                }
                else   if(resultButton.equalsIgnoreCase("Green")) {
                    // Green: a match adds a point and draws the next word; a mismatch plays the
                    // wrong sound and opens the result screen.
                    if(textChanger.getCurrentTextColor() == getResources().getColor(R.color.Green)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }

                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }

                }
                else if(resultButton.equalsIgnoreCase("Yellow")) {
                    // Yellow: the same comparison against the Yellow resource color.
                    if(textChanger.getCurrentTextColor() == getResources().getColor(R.color.Yellow)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }

                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }

                }
                else if(resultButton.equalsIgnoreCase("Orange")) {
                    // Orange: the same steps; only the color resource differs.
                    if(textChanger.getCurrentTextColor() == getResources().getColor(R.color.Orange)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }

                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }

                }
                else if(resultButton.equalsIgnoreCase("Red")) {
                    // Red is the last name checked; a word outside the six names falls through
                    // every branch.
                    if(textChanger.getCurrentTextColor() == getResources().getColor(R.color.Red)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }

                }

            }
        });

        //wrongButton Listener

        buttonWrong.setOnClickListener(new View.OnClickListener() {
            // Handles the button for "word and color differ", so each branch uses != where the
            // other handler uses ==. Example: "Green" drawn in the Yellow color counts as correct
            // here and adds a point, while "Green" drawn in Green ends the game. Like the other
            // handler, it clears showProgressBar first so the running timer thread stops at its
            // next check.
            @Override
            public void onClick(View v) {

                //Timer Status

               showProgressBar=false;
                // The same view text drives this handler, so both buttons judge the same word and
                // color.
                String result = textChanger.getText().toString();

                if (result.equalsIgnoreCase("Violet")){
                    if(textChanger.getCurrentTextColor() != getResources().getColor(R.color.Violet)) {

                        // As in the other handler, a bar reading of 100 ends the game with the
                        // score instead of scoring the answer.
                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation


                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }else {
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();                      }

                }
                // This check starts a new if chain instead of continuing from Violet; because the
                // text can equal only one name, at most one branch acts on any click.
                if(result.equalsIgnoreCase("Blue")) {
                    // A Blue word scores here only when its color is any value other than the Blue
                    // resource.
                    if(textChanger.getCurrentTextColor() != getResources().getColor(R.color.Blue)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();
                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }
                }
                else   if(result.equalsIgnoreCase("Green")) {
                    // Green: the inverse test; a non-Green color scores the point.
                    if(textChanger.getCurrentTextColor() != getResources().getColor(R.color.Green)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation


                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }
                }
                else if(result.equalsIgnoreCase("Yellow")) {
                    // Yellow: the same inverse comparison.
                    if(textChanger.getCurrentTextColor() != getResources().getColor(R.color.Yellow)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();
                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();                   }

                }
                else if(result.equalsIgnoreCase("Orange")) {
                    // Orange: the same inverse comparison.
                    if(textChanger.getCurrentTextColor() != getResources().getColor(R.color.Orange)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }

                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();                   }

                }
                else if(result.equalsIgnoreCase("Red")) {
                    // Red: the last name checked; unmatched words again leave only the stopped
                    // timer.
                    if(textChanger.getCurrentTextColor() != getResources().getColor(R.color.Red)) {

                        if(progress1.getProgress()==100){
                            Intent mainIntent = new Intent(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                            Bundle resultBundle = new Bundle();
                            resultBundle.putInt("value", score);
                            mainIntent.setClass(
                                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                            mainIntent.putExtras(resultBundle);
                            startActivity(mainIntent);
                            finish();
                            return;
                        }


                        //Increase Score if Correct
                        score++;
                        if(SettingsUtil.isSound)
                        {
                            correctAns.seekTo(0);
                            correctAns.start();
                        }
                        //Success animation
                        mSmallBang.bang(frame_circle);//Animation

                        textScore.setText("Score : "+score);
                        randomTextAndColor();

                    }
                    else{
                        if(SettingsUtil.isSound)
                        {
                            wrongAns.seekTo(0);
                            wrongAns.start();
                        }
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("value", score);
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                    }

                }

            }
        });

    }

    /**
     * Counts correct answers in this game; as an instance field it starts at 0 for every new
     * activity instance.
     */
    int score= 0;

    //Saves the current score as best score
    private void scorepreferences(){

        // The score is stored under "bestScore" in the private "Prefs" file, replacing any earlier
        // value without comparing them, and commit writes it before returning.
        sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putInt("bestScore",score);
        prefsEditor.commit();
    }
    //Random Color And text Method
    private final void randomTextAndColor(){

        // This check runs after every correct answer, once score has been increased. With
        // targetScore 10, the tenth correct answer makes score 10 and opens the result screen with
        // the level and STATUS "S". If targetScore is 0 or less, the first call from onCreate
        // already lands here.
        if(score >= targetScore){
            // A success result carries "level" and STATUS "S" but not the score.
            Intent mainIntent = new Intent(BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

            Bundle resultBundle = new Bundle();
            resultBundle.putInt("level",level);
            resultBundle.putString("STATUS","S");
            mainIntent.setClass(
                    BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
            mainIntent.putExtras(resultBundle);
            startActivity(mainIntent);
            finish();
        }else {

            // Text and color come from separate draws, so whether they match depends only on what
            // the two resource arrays hold. Example: if the same color value appears once among
            // six entries, a given word gets its own color about one time in six.
            Random rand = new Random();
            //Text changer
            String[] textStringArray = getResources().getStringArray(R.array.textStringArray);
            // nextInt(length) returns 0 to length minus 1, so an empty string array would make
            // nextInt throw IllegalArgumentException.
            String randText = textStringArray[rand.nextInt(textStringArray.length)];
            textChanger.setText(randText);

            //Color Changer
            int[] colorIntArray = getResources().getIntArray(R.array.colorIntArray);
            // The color is drawn as a raw int from the resource array and set directly, so it must
            // carry full ARGB values to compare equal with getColor in the handlers.
            int randColor = colorIntArray[new Random().nextInt(colorIntArray.length)];

            textChanger.setTextColor(randColor);

            // Removing any pending startTimer before posting keeps at most one restart queued. The
            // 0 ms delay runs it on the next pass of the main loop, not inside this call.
            handler.removeCallbacks(startTimer);
            handler.postDelayed(startTimer, 0);
        }

    }

    /*Timer Function Starts*/
    Runnable startTimer=new Runnable() {
        // startTimer is one shared instance, which lets removeCallbacks in randomTextAndColor find
        // and drop a restart that is still queued.
        @Override
        public void run() {

            // The progress argument is passed as 0 on every call; the count always starts from
            // progressStatus1, which timerThread resets.
            timerThread(0);

        }
    };

    /**
     * Volatile, so a write from a click on the main thread is seen by the timer thread on its next
     * loop test.
     */
    volatile boolean showProgressBar = true;
    /**
     * Shared by the timer thread, which increments it, and the posted runnables, which read it
     * when they run, so the bar shows the latest count and not the value at posting time.
     */
    int progressStatus1 = 0;
    /**
     * Increased only in timerThread on the main thread; each timer thread keeps the value it
     * started with and leaves once the field moves past it.
     */
    volatile int timerRound = 0;

    /**
     * Must be called on the main thread because it changes views. Setting showProgressBar to true
     * re-arms the loop after a click cleared it, and the bar and count are reset before the round
     * number rises, so the new thread starts from 0.
     */
    public void timerThread(int progressStatus){
        showProgressBar=true;

        // The field is assigned here on every round; it refers to the same view each time, and the
        // click handlers read it.
        progress1 = (RoundCornerProgressBar) findViewById(R.id.progress_bvb);
        progress1.setProgressColor(Color.parseColor("#9f9fba"));
        progress1.setProgressBackgroundColor(Color.parseColor("#f1c9ba"));
        // A maximum of 100 matches the loop's upper limit on progressStatus1.
        progress1.setMax(100);
        progress1.setProgress(0);
       // Reset on the main thread before the new thread starts; the thread of the previous round
       // tests its round number after each sleep, before it increments.
       progressStatus1=0;
        // Each round's thread stops as soon as a newer round has started.
        final int round = ++timerRound;

        // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            // One pass per tick: test the flags, sleep 100 ms, test the round again, then
            // increment and post the new value to the bar.
            public void run() {
                // The loop ends when a button press clears showProgressBar, when a new round
                // starts or when the count reaches 100. Each click handler clears the flag before
                // anything else.
                while (showProgressBar && round == timerRound && (progressStatus1 < 100)) {
                    // Time runs out when the count reaches 99, not 100. At one tick per 100 ms
                    // that is 99 ticks, about 9.9 seconds. On timeout the result screen gets the
                    // level and STATUS "F", not the score.
                    if(progressStatus1==99){
                        // Runs on the timer thread; the result for a timeout carries "level" and
                        // STATUS "F" instead of the score.
                        Intent mainIntent = new Intent(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);

                        Bundle resultBundle = new Bundle();
                        resultBundle.putInt("level",level);
                        resultBundle.putString("STATUS","F");
                        mainIntent.setClass(
                                BrainVsBrainGameActivity.this, BrainVsBrainResultActivity.class);
                        mainIntent.putExtras(resultBundle);
                        startActivity(mainIntent);
                        finish();
                        // Leaves the loop right after finish so this thread neither sleeps nor
                        // posts again.
                        break;
                    }
                    else {
                        // Update the progress bar and display the
                        //current value
                        try
                        {
                            // The 100 ms sleep sets the pace: 99 ticks reach the timeout, as the
                            // comment above works out.
                            Thread.sleep(100);
                        }
                        catch(InterruptedException e)
                        {
                            // An interrupt only prints the stack trace and the loop goes on;
                            // nothing in this class interrupts the thread.
                            e.printStackTrace();
                        }
                        // Checked after the sleep because a new round may have begun during it;
                        // without this, an old thread would advance the new round's shared count.
                        if (round != timerRound) break;

                        progressStatus1++;
                        // Update the progress bar
                        handler.post(new Runnable() {
                            public void run() {
                                // Runs on the main thread through handler, so the bar is changed
                                // only from the thread that owns it.
                                progress1.setProgress(progressStatus1);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing both players frees their media resources; no handler may use them after this
        // point.
        correctAns.release();
        wrongAns.release();
    }

    @Override
    public void onBackPressed() {
        // The round's timer stops while the dialog asks; No starts the round's time again.
        showProgressBar=false;

        // The dialog is built anew on each back press, and the timer is already stopped while it
        // shows.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set dialog message
        alertDialogBuilder.setTitle("Exit Application?");
        // This setTitle call replaces the "Exit Application?" title set just above, so the dialog
        // shows "Main Menu". setCancelable(false) keeps back presses and outside touches from
        // closing it, so the player must pick Yes or No.
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher_braintrain)
                .setTitle("Main Menu")
                .setMessage("Are You Sure ?")
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // Yes opens MegaMenuActivity and finishes this activity. No closes the
                        // dialog and the game goes on.
                        Intent intent = new Intent(BrainVsBrainGameActivity.this , MegaMenuActivity.class);
                        // The score and the current word are not passed on; leaving this way ends
                        // the game without a result screen.
                        startActivity(intent);
                        finish();
                    }
                })

                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // Dismisses the dialog; the game keeps the word that was on screen.
                        dialog.cancel();
                        // Starts a fresh round on the same word with the bar back at 0, so the
                        // player gets the full time again; the bump to timerRound stops any older
                        // thread.
                        timerThread(0);
                    }

                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
}
