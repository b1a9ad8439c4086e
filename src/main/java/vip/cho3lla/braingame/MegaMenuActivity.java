/*
 * Builds the main game menu. On creation it sets up the toolbar, the sound toggle and
 * shared-element transitions, then reads saved progress for seven games and shows each one as a
 * percentage of 15 on a progress bar. Three games take their level from serialized maps in private
 * files, where the highest "levelCompletedN" key present gives the level, and copy that level into
 * the "Prefs" shared preferences; the other four read their level from those preferences. On the
 * first creation in a process it also increments a launch counter kept in the "math" file and may
 * show a rate prompt. Each card starts a game screen, with a click sound gated by the static
 * SettingsUtil.isSound flag that the sound and mute icons toggle, and Back asks for confirmation
 * before ending the process.
 */
package vip.cho3lla.braingame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sa90.materialarcmenu.ArcMenu;
import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.Main;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Menu activity built on the support toolbar; every field below belongs to one instance except the
 * static firstTime flag.
 */
@SuppressLint("InflateParams")
@SuppressWarnings("deprecation")
public class MegaMenuActivity extends ActionBarActivity {

	static boolean firstTime = true;
	private Context context;
	/**
	 * Holds the map read from and written back to the "math" file by the launch counter; the rate
	 * dialog handlers capture this field, so whatever it holds when a button is tapped is what
	 * they save.
	 */
	@SuppressWarnings("rawtypes")
	Map anotherMap=new HashMap<>();
	/**
	 * Multi-task percentage computed in onCreate; it stays 0 if the "math" file fails to load.
	 */
	int progress;
	/**
	 * Click sound played by every card while sound is on; it is released in onDestroy.
	 */
	MediaPlayer click;
	private Toolbar mToolbar;
	ImageView soundIcon,muteIcon;
	Handler handler;
	Thread thread;
	private Main main2;
	ArcMenu arcMenu;
	AdView adView;
	@SuppressWarnings("unused")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared-element transition APIs exist only from Lollipop, so older versions skip
		// them, and the cards below start their activities without them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setSharedElementExitTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_elelment_transition));
			getWindow().setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_elelment_transition));
		}
		context = this;
		// The findViewById calls below return views only after this layout is set, so it must come
		// before them.
		setContentView(R.layout.activity_mega_menu_copy);
		mToolbar=(Toolbar)findViewById(R.id.toolbar_main);
		setSupportActionBar(mToolbar);
		click=MediaPlayer.create(this,R.raw.switch12);

		soundIcon = (ImageView)findViewById(R.id.soundIc);
		muteIcon = (ImageView)findViewById(R.id.muteIc);

		// The icons mirror the process-wide sound flag, so a new instance shows the current state;
		// soundIconMethod wires up the taps later.
		if(SettingsUtil.isSound)
		{
			muteIcon.setVisibility(View.GONE);
			soundIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			muteIcon.setVisibility(View.VISIBLE);
			soundIcon.setVisibility(View.GONE);
		}

			// The rate prompt and open counter run only while the static firstTime flag is true.
			// Being static, the flag is shared by every instance of this activity in the process,
			// so they run once per process.
			if(firstTime)	
			{
		// Cleared before the file work, so a failure below still does not repeat the prompt in
		// this process.
		firstTime = false;
		int t = 0;
		FileInputStream fis = null;
		try
		{
			// A missing file, an unreadable stream, or a map without "recency" (unboxing null
			// throws) all jump to the catch, which still bumps the counter.
			fis=openFileInput("math");
			    ObjectInputStream ois=new ObjectInputStream(fis);
			    anotherMap=(Map) ois.readObject();
			    t=(int) anotherMap.get("recency");
			    // Trace on a fresh install: the missing file leads to a write of 1, and later
			    // process starts write 2, 3 and 4. On the fifth start t is 4, passes this test,
			    // and the prompt can appear; it stays eligible on every later start until "Rated"
			    // is "Y".
			    if(t>3)
			    {
                    // A missing "Rated" gives null, which equalsIgnoreCase treats as unequal, so
                    // the prompt shows until a Yes or Never tap stores "Y".
                    if (!"Y".equalsIgnoreCase((String) anotherMap.get("Rated"))) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

                        // Setting Dialog Title
                        alertDialog.setTitle("Rate App");

                        // Setting Dialog Message
                        alertDialog.setMessage("Liked App? Please Rate 5 star");

                        // Yes stores the rated mark, rewrites the whole map to "math", then opens
                        // the app's market listing. Write failures and a missing handler for the
                        // link are both ignored, so the dialog just closes.
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                anotherMap.put("Rated", "Y");
                                try {
                                    FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
                                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                                    oos.writeObject(anotherMap);
                                    oos.close();
                                } catch (Exception e) {
                                }
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vip.cho3lla.braingame")));
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        });

                        // Not Now stores nothing, so the prompt returns on the next process start.
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Not Now", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                        // Never stores the same mark as Yes without opening the listing, which
                        // silences the prompt from then on.
                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Never", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                anotherMap.put("Rated", "Y");
                                try {
                                    FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
                                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                                    oos.writeObject(anotherMap);
                                    oos.close();
                                } catch (Exception e) {
                                }
                            }
                        });

                        // show() returns at once, so the counter write below runs before any
                        // button is tapped; a later Yes or Never save therefore includes the
                        // incremented recency already put into the map.
                        alertDialog.show();
                    }

                // The whole map read from the file is written back, so the other keys stored there
                // survive, such as the levelCompleted entries read further down.
                t++;
                FileOutputStream fos=openFileOutput("math",Context.MODE_PRIVATE);
                ObjectOutputStream oos=new ObjectOutputStream(fos);
                anotherMap.put("recency",t);
                oos.writeObject(anotherMap);
                oos.close();
                ois.close();
            }
            else
                {
                // Same write for counts of 3 or less.
                t++;
                FileOutputStream fos=openFileOutput("math",Context.MODE_PRIVATE);
                ObjectOutputStream oos=new ObjectOutputStream(fos);
                anotherMap.put("recency",t);
                oos.writeObject(anotherMap);
                oos.close();
                ois.close();
                }
		}
		catch(Exception e)
		{
    		// If reading failed, t is still 0, so the counter is written as 1. If the file was
    		// absent or unreadable, the map is still the empty field map and only "recency" is
    		// stored; a map read before the failure keeps its other keys.
    		try
    		{
    			t++;
    			FileOutputStream fos=openFileOutput("math",Context.MODE_PRIVATE);
    		    ObjectOutputStream oos=new ObjectOutputStream(fos);
    		    anotherMap.put("recency",t);
    		    oos.writeObject(anotherMap);
    		    oos.close();
    		    // fis is null when openFileInput itself threw, hence the check.
    		    if(fis!=null) fis.close();
    		}
    		catch(Exception e1)
    		{
    			
    		}
		}
			}
        context = this;
        // The same editor collects the level puts from the file-based sections below.
        SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // Tracking and ad loading are wrapped so that any failure there is only logged and the
            // menu still builds.
            AnalyticsTrackers.initialize(this);
            GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
            gh.trackEvent("MegaMenu", "MegaMenu", "MegaMenu");
            AdMobUtility.loadFullScreenAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each file section uses its own local map, leaving the field map untouched, and
            // swallows every exception. A missing file therefore leaves that card's views at their
            // layout state and its saved preference unchanged.
            FileInputStream fis = openFileInput("math");
            ObjectInputStream ois = new ObjectInputStream(fis);
            Map anotherMap = (Map) ois.readObject();
            ois.close();

            // Example: a map holding levelCompleted1 to levelCompleted5 gives 5, reduced to 4
            // below and shown as round(400 / 15.0) = 27%. A 1 stays 1 (7%) because only values
            // above 1 are reduced, so maps topping out at 1 or 2 both show 7%. A 14 becomes 13, or
            // 87%.
            int completedMathLevel = getCompletedLevel(anotherMap);
            TextView level = (TextView) findViewById(R.id.multiPercentageCompletion);
            if (completedMathLevel > 1) {
                completedMathLevel = completedMathLevel - 1;
            }
            // The level saved is the one won, as the result screens store it.
            editor.putInt("MULTI_TASK_LEVEL", completedMathLevel);
            // The label text is set and then hidden; only the bar and the progress text below are
            // visible.
            level.setText(Math.round((completedMathLevel * 100) / 15.0F) + "% Completed");
            level.setVisibility(View.GONE);
            progress = Math.round((completedMathLevel * 100) / 15.0F);
            ProgressBar pb = (ProgressBar) findViewById(R.id.mt_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_mt);
            progressText.setText(progress + "%");
            // A 0% result sets the bar to 1 instead of 0; every other value goes in unchanged.
            if (progress == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(progress);
            }
        } catch (Exception e) {
        }
        try {
            FileInputStream fis = openFileInput("ballmath");
            ObjectInputStream ois = new ObjectInputStream(fis);
            Map anotherMap = (Map) ois.readObject();
            ois.close();
            // Same scheme as the "math" file, read from "ballmath" and saved under
            // BALL_MATH_LEVEL.
            int completedBallMathLevel = getCompletedLevel(anotherMap);
            TextView mathPercentageCompletion = (TextView) findViewById(R.id.mathPercentageCompletion);
            if (completedBallMathLevel > 1) {
                completedBallMathLevel = completedBallMathLevel - 1;
            }
            editor.putInt("BALL_MATH_LEVEL",completedBallMathLevel);
            mathPercentageCompletion.setText(Math.round((completedBallMathLevel * 100) / 15.0F) + "% Completed");
            mathPercentageCompletion.setVisibility(View.GONE);

            int prog = Math.round((completedBallMathLevel * 100) / 15.0F);
            ProgressBar pb = (ProgressBar) findViewById(R.id.ms_pb);
            // This early setProgress(1) is replaced by the branch below in every case.
            pb.setProgress(1);

            TextView progressText = (TextView) findViewById(R.id.progress_text_ms);
            progressText.setText(prog + "%");
            if (prog == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(prog);
            }
        } catch (Exception e) {
        }
        try {
            // Same scheme again for the "reverse" file, saved under QUICK_SEARCH_LEVEL.
            FileInputStream fis = openFileInput("reverse");
            ObjectInputStream ois = new ObjectInputStream(fis);
            Map anotherMap = (Map) ois.readObject();
            ois.close();
            int completedSearchLevel = getCompletedLevel(anotherMap);
            if (completedSearchLevel > 1) {
                completedSearchLevel = completedSearchLevel - 1;
            }
            editor.putInt("QUICK_SEARCH_LEVEL",completedSearchLevel);
            TextView level = (TextView) findViewById(R.id.searchPercentageCompletion);
            level.setText(Math.round((completedSearchLevel * 100) / 15.0F) + "% Completed");
            level.setVisibility(View.GONE);
            int prog = Math.round((completedSearchLevel * 100) / 15.0F);
            ProgressBar pb = (ProgressBar) findViewById(R.id.qs_pb);
            pb.setProgress(1);
            TextView progressText = (TextView) findViewById(R.id.progress_text_qs);
            progressText.setText(prog + "%");
            if (prog == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(prog);
            }
        } catch (Exception e) {
        }
        try {
            // The focus level comes straight from preferences with a default of 1 and is shifted
            // down by one: the default gives 0%, and a stored 16 gives 100%.
            int completedFocusLevel = sharedPreferences.getInt("focus", 1);
            TextView level = (TextView) findViewById(R.id.focusBest);
            level.setText(Math.round(((completedFocusLevel - 1) * 100) / 15.0F) + "% Completed");
            level.setVisibility(View.GONE);
            int prog = Math.round(((completedFocusLevel - 1) * 100) / 15.0F);

            ProgressBar pb = (ProgressBar) findViewById(R.id.fs_pb);

            TextView progressText = (TextView) findViewById(R.id.progress_text_fs);
            progressText.setText(prog + "%");
            if (prog == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(prog);
            }
        } catch (Exception e) {
        }
        try {
            // Read unshifted with a default of 0: a stored 15 gives 100%, and 6 gives round(40.0)
            // = 40%.
            int colorcompleted = sharedPreferences.getInt("colorvsbrain_level", 0);
            TextView level = (TextView) findViewById(R.id.colorBest);
            level.setText(Math.round((colorcompleted * 100) / 15.0F) + "% Completed");
            level.setVisibility(View.GONE);
            int prog = Math.round((colorcompleted * 100) / 15.0F);

            ProgressBar pb = (ProgressBar) findViewById(R.id.cvb_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_cvb);
            progressText.setText(prog + "%");
            if (prog == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(prog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The hidden label uses the level minus one, but the visible percentage uses the level
            // itself: a stored 3 shows round(300 / 15.0) = 20% on the bar.
            int completedBvbLevel = sharedPreferences.getInt("brainvsbrain_level", 0);
            TextView letftBrainBest = (TextView) findViewById(R.id.brainvsbrain_best);
            letftBrainBest.setText(Math.round(((completedBvbLevel - 1) * 100) / 15.0F) + "% Completed");
            letftBrainBest.setVisibility(View.GONE);
            int prog = Math.round((completedBvbLevel * 100) / 15.0F);
            ProgressBar pb = (ProgressBar) findViewById(R.id.bvb_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_bvb);
            progressText.setText(prog + "%");
            if (prog == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(prog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Same split as the section above; a stored 0 gives 0%, so the bar is set to 1.
            int memory = sharedPreferences.getInt("memory_level", 0);
            TextView memoryCompleted = (TextView) findViewById(R.id.object_identify_best);
            memoryCompleted.setText(Math.round(((memory - 1) * 100) / 15.0F) + "% Completed");
            memoryCompleted.setVisibility(View.GONE);
            int prog = Math.round((memory * 100) / 15.0F);
            ProgressBar pb = (ProgressBar) findViewById(R.id.mp_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_mp);
            progressText.setText(prog + "%");
            if (prog == 0) {
                pb.setProgress(1);
            } else {
                pb.setProgress(prog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // commit writes the level puts gathered above synchronously; a key whose section threw is
        // never put and keeps its old stored value.
        editor.commit();
		

		
		
		// Every card slides in from the left and, when tapped, starts its screen; the click sound
		// plays only while sound is on.
		final CardView cardVierMultiTasking = (CardView) findViewById(R.id.card_view_multi_tasking);

        cardVierMultiTasking.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
        cardVierMultiTasking.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // From Lollipop the card's image is the shared element, paired with the transition
                // name set on the card; before Lollipop a plain start is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.multitasking_image);
                    cardVierMultiTasking
                            .setTransitionName("sharedElementTransition");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardVierMultiTasking.getTransitionName());

                    Intent intent = new Intent(context,
                            MathMainMenuActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    // The options bundle carries the scene transition into the started activity.
                    startActivity(intent, options.toBundle());
                } else {
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    Intent intent = new Intent(context,
                            MathMainMenuActivity.class);
                    startActivity(intent);
                }

            }
        });
		final CardView cardViewFocusSkill = (CardView) findViewById(R.id.card_view_focus_skill);

        cardViewFocusSkill.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
        cardViewFocusSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.focus_skill_image);
                    cardViewFocusSkill
                            .setTransitionName("sharedElementTransition");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardViewFocusSkill.getTransitionName());

                    Intent intent = new Intent(context,
                            FocusLevelsActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }

                    startActivity(intent, options.toBundle());
                } else {
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    Intent intent = new Intent(context,
                            FocusLevelsActivity.class);
                    startActivity(intent);
                }

            }
        });
		final CardView cardViewColorVsBrain = (CardView) findViewById(R.id.card_view_color_vs_brain);
        cardViewColorVsBrain.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));

        cardViewColorVsBrain.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.color_vs_brain_image);
                    cardViewColorVsBrain
                            .setTransitionName("sharedElementTransition");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardViewColorVsBrain.getTransitionName());

                    Intent intent = new Intent(context,
                            ColorVsBrainLevelsActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }

                    startActivity(intent, options.toBundle());
                } else {
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    Intent intent = new Intent(context,
                            ColorVsBrainLevelsActivity.class);
                    startActivity(intent);
                }

            }
        });
		final CardView cardViewQuickSearch = (CardView) findViewById(R.id.card_view_quick_search_skill);
        cardViewQuickSearch.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));

        cardViewQuickSearch.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.quicksearch_image);
                    cardViewQuickSearch
                            .setTransitionName("sharedElementTransition");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardViewQuickSearch.getTransitionName());

                    Intent intent = new Intent(context,
                            GoReverseLevelSeceletionActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }

                    startActivity(intent, options.toBundle());
                } else {
                    Intent intent = new Intent(context,
                            GoReverseLevelSeceletionActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent);
                }

            }
        });
		final CardView cardViewMathSkill = (CardView) findViewById(R.id.card_view_math_skill);
        cardViewMathSkill.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));

        cardViewMathSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.math_skill_image);
                    cardViewMathSkill
                            .setTransitionName("sharedElementTransition");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardViewMathSkill.getTransitionName());

                    Intent intent = new Intent(context,
                            BallMathMenuActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, options.toBundle());
                } else {
                    Intent intent = new Intent(context,
                            BallMathMenuActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent);
                }

            }
        });
		final CardView cardViewBrainVsBrain = (CardView) findViewById(R.id.card_view_brain_vs_brain);
        cardViewBrainVsBrain.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
        cardViewBrainVsBrain.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.brain_vs_brain_image);
                    // This card and the object card below use their own transition names, while
                    // the other cards share one.
                    cardViewBrainVsBrain
                            .setTransitionName("sharedElementBvb");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardViewBrainVsBrain.getTransitionName());

                    Intent intent = new Intent(context,
                            BrainVsBrainHowToPlayActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, options.toBundle());
                } else {
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    Intent intent = new Intent(context,
                            BrainVsBrainHowToPlayActivity.class);
                    startActivity(intent);
                }

            }
        });

        final CardView cardViewObjectIdentification = (CardView) findViewById(R.id.card_view_obj_identify);

        cardViewObjectIdentification.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));

        cardViewObjectIdentification.setOnClickListener(new View.OnClickListener()

        {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView logoImage = (ImageView) findViewById(R.id.object_identfy_image);
                    cardViewObjectIdentification
                            .setTransitionName("sharedElementObj");
                    // Showing the transition animation
                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                    (Activity) context, logoImage,
                                    cardViewObjectIdentification.getTransitionName());

                    Intent intent = new Intent(context,
                            ObjectIdentificationActivity.class);
                    if(SettingsUtil.isSound) {
                        click.start();
                    }

                    startActivity(intent, options.toBundle());


                } else {
                    if(SettingsUtil.isSound) {
                        click.start();
                    }
                    Intent intent = new Intent(context,
                            ObjectIdentificationActivity.class);
                    startActivity(intent);
                }

            }
        });
        soundIconMethod();
	}

	

	/**
	 * Walks the keys from levelCompleted14 down to levelCompleted1 and returns the first index
	 * present, so gaps are ignored: a map with only levelCompleted3 and levelCompleted9 gives 9.
	 * No key present gives 0, and keys above 14 are never checked.
	 */
	@SuppressWarnings("rawtypes")
	private int getCompletedLevel(Map anotherMap) {
		return anotherMap.get("levelCompleted14")!=null ? 14 : (anotherMap.get("levelCompleted13") !=null ? 13
				: (anotherMap.get("levelCompleted12") !=null ? 12 :(anotherMap.get("levelCompleted11") 
				!=null ? 11 :(anotherMap.get("levelCompleted10") !=null ? 10 :(anotherMap.get("levelCompleted9")
				!=null ?9 :(anotherMap.get("levelCompleted8") !=null ? 8 : (anotherMap.get("levelCompleted7") 
				!=null ? 7 :(anotherMap.get("levelCompleted6") !=null ? 6 :(anotherMap.get("levelCompleted5")
				!=null ?5 :(anotherMap.get("levelCompleted4") !=null ? 4 :(anotherMap.get("levelCompleted3") 
				!=null ? 3 :(anotherMap.get("levelCompleted2") !=null ? 2 :(anotherMap.get("levelCompleted1")
                !=null ?1 :0)))))))))))));
	}
	/**
	 * Re-fetches both icons and makes each one, when tapped, hide itself, show the other and set
	 * the process-wide sound flag. Exactly one icon stays visible, and the card clicks follow the
	 * change immediately.
	 */
	private void soundIconMethod() {

        soundIcon = (ImageView)findViewById(R.id.soundIc);
        muteIcon = (ImageView)findViewById(R.id.muteIc);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                muteIcon.setVisibility(View.VISIBLE);
                soundIcon.setVisibility(View.GONE);
                SettingsUtil.isSound = false;
            }
        });
        muteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				muteIcon.setVisibility(View.GONE);
				soundIcon.setVisibility(View.VISIBLE);
				SettingsUtil.isSound = true;
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Replaces the default Back behaviour with a confirmation dialog.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


		// The second setTitle call overrides the first, so the dialog reads "Exit!". Because it is
		// not cancelable, only its two buttons close it.
		alertDialogBuilder.setTitle("Exit Application?")
				.setIcon(R.mipmap.ic_launcher_braintrain).setTitle("Exit!")
				.setMessage("Click yes to exit!").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Sends the task to the background, then kills the process. With the
						// process gone, the static firstTime flag starts true again on the next
						// launch, so the launch counter runs then.
						moveTaskToBack(true);
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// No closes the dialog and leaves the menu as it was.
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();


		alertDialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the click player, which the card handlers of this activity use; it must not be
		// started after this point.
		click.release();
	}


	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
