/*
 * Lets the user lay one of twelve frame images (drawn as the background of fb) and one of nineteen
 * word images (shown in the draggable CollageView word) over a photo held as the background of
 * blurimg, then saves or shares a PNG snapshot of blurimg. Every frame or word tap runs the same
 * steps: LoadFullScreenAd, color_border to whiten every thumbnail border, a highlight on the
 * chosen border, the image swap, then set_img to refresh the photo from CropActivity.croppedImg or
 * a bundled default. Save and share both pass through takeScreenshot and save_image, and share
 * then reads the file field that save_image sets. Interstitial ads are paced by the static count
 * and totalClick fields of CC, and a banner is requested only while a network connection is
 * active.
 */
package com.bramerel.status.effect.pip.square.free.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Lint's checks for calls newer than the minimum API level are silenced for every member of this
 * class, so no such call anywhere in it is flagged.
 */
@SuppressLint("NewApi")
public class Selfie extends Activity implements OnClickListener{

	/**
	 * Static, so it outlives this activity instance; it holds the last snapshot from the save or
	 * share cases, or the default photo decoded by set_img, whichever ran last.
	 */
	public static Bitmap bitmap;
	/**
	 * Frame thumbnails; tapping frameN sets fb's background to drawable nfN, a one-to-one mapping
	 * from 1 to 12.
	 */
	ImageView frame1,frame2,frame3,frame4,frame5,frame6,frame7,frame8,frame9,frame10,frame11,frame12;
	ImageView fb,all_frame,all_word,open_gallry,save_img,share,photo_title;
	/**
	 * Border containers behind each frame thumbnail; color_border whitens all of them, and the
	 * selected one is then given the highlight colour.
	 */
	LinearLayout frame1_bc,frame2_bc,frame3_bc,frame4_bc,frame5_bc,frame6_bc,frame7_bc,frame8_bc,frame9_bc,frame10_bc,
	frame11_bc,frame12_bc;
	/**
	 * Word thumbnails; the mapping is shifted by one, so wN shows drawable w(N-1), and w1 passes
	 * resource 0 instead of a drawable.
	 */
	LinearLayout w1,w2,w3,w4,w5,w6,w7,w8,w9,w10,w11,w12,w13,w14,w15,w16,w17,w18,w19;
	/**
	 * Set by save_image to the PNG it wrote; the share case builds its Uri from this field, so
	 * save_image must run first in the same click.
	 */
	File file;
	/**
	 * Default photo drawable, built by set_img only when no cropped image exists.
	 */
	Drawable backg_d;
	/**
	 * Overlay view for the chosen word image; onCreate attaches a MultiTouchListener to it.
	 */
	CollageView word;
	public static BitmapDrawable ob;
	/**
	 * Static container whose background is the photo and whose drawing cache becomes the saved or
	 * shared image.
	 */
	public static FrameLayout blurimg;
	/**
	 * Context stored by save_image and later handed to the media scanner.
	 */
	public static Context TheThis;

	/**
	 * The two thumbnail strips; the all_frame and all_word toggles hide the other strip first, so
	 * at most one is visible at a time.
	 */
	HorizontalScrollView scr_frame,scr_word;
	
	 /// For Banner Integration ///////////////////////////////////
        Handler bannerHandler;
	
	 /**
	  * Banner container; the handler built in LoadBannerAd makes it visible.
	  */
	 FrameLayout adBar;
	   	// Top Banner adview
	   AdView adView;
	/////// for full screen   /////////////////////////////
	
	InterstitialAd interstitialAd;
	
	/////////////////////////////////////////////////////////////////
	

 @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.selfie);
        // Applies the left slide animation to the transition into this screen.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        
        ///// For Internet connectivity checking /////////
        
        adBar=(FrameLayout)findViewById(R.id.adBar);
        
        
        // With no active connected network the banner is never created, and adBar keeps whatever
        // visibility the layout gives it.
        if(isNetworkAvailable())
        {
        	LoadBannerAd(adBar);
        }
        

         fb=(ImageView)findViewById(R.id.fb);
        scr_frame=(HorizontalScrollView)findViewById(R.id.scr_frame);
        scr_word=(HorizontalScrollView)findViewById(R.id.scr_word);
        photo_title=(ImageView)findViewById(R.id.photo_title);

        all_frame=(ImageView)findViewById(R.id.all_frame);
        all_word=(ImageView)findViewById(R.id.all_word);
        open_gallry=(ImageView)findViewById(R.id.open_gallery);
        save_img=(ImageView)findViewById(R.id.save_img);
        share=(ImageView)findViewById(R.id.share);

        blurimg=(FrameLayout)findViewById(R.id.blur_img);
        /////////////////////////// Frame border View Id /////////////////////////////////////
        frame1_bc=(LinearLayout)findViewById(R.id.frame1_bc);
        frame2_bc=(LinearLayout)findViewById(R.id.frame2_bc);
        frame3_bc=(LinearLayout)findViewById(R.id.frame3_bc);
        frame4_bc=(LinearLayout)findViewById(R.id.frame4_bc);
        frame5_bc=(LinearLayout)findViewById(R.id.frame5_bc);
        frame6_bc=(LinearLayout)findViewById(R.id.frame6_bc);
        frame7_bc=(LinearLayout)findViewById(R.id.frame7_bc);
        frame8_bc=(LinearLayout)findViewById(R.id.frame8_bc);
        frame9_bc=(LinearLayout)findViewById(R.id.frame9_bc);
        frame10_bc=(LinearLayout)findViewById(R.id.frame10_bc);
        frame11_bc=(LinearLayout)findViewById(R.id.frame11_bc);
        frame12_bc=(LinearLayout)findViewById(R.id.frame12_bc);
////////////////////////////////  All Frames Id //////////////////////////////////////////
        frame1=(ImageView)findViewById(R.id.frame1);
        frame2=(ImageView)findViewById(R.id.frame2);
        frame3=(ImageView)findViewById(R.id.frame3);
        frame4=(ImageView)findViewById(R.id.frame4);
        frame5=(ImageView)findViewById(R.id.frame5);
        frame6=(ImageView)findViewById(R.id.frame6);
        frame7=(ImageView)findViewById(R.id.frame7);
        frame8=(ImageView)findViewById(R.id.frame8);
        frame9=(ImageView)findViewById(R.id.frame9);
        frame10=(ImageView)findViewById(R.id.frame10);
        frame11=(ImageView)findViewById(R.id.frame11);
        frame12=(ImageView)findViewById(R.id.frame12);
/////////////////////////////////// Words Frame Id ///////////////////////////////////

        w1=(LinearLayout)findViewById(R.id.wf1);
        w2=(LinearLayout)findViewById(R.id.wf2);
        w3=(LinearLayout)findViewById(R.id.wf3);
        w4=(LinearLayout)findViewById(R.id.wf4);
        w5=(LinearLayout)findViewById(R.id.wf5);
        w6=(LinearLayout)findViewById(R.id.wf6);
        w7=(LinearLayout)findViewById(R.id.wf7);
        w8=(LinearLayout)findViewById(R.id.wf8);
        w9=(LinearLayout)findViewById(R.id.wf9);
        w10=(LinearLayout)findViewById(R.id.wf10);
        w11=(LinearLayout)findViewById(R.id.wf11);
        w12=(LinearLayout)findViewById(R.id.wf12);
        w13=(LinearLayout)findViewById(R.id.wf13);
        w14=(LinearLayout)findViewById(R.id.wf14);
        w15=(LinearLayout)findViewById(R.id.wf15);
        w16=(LinearLayout)findViewById(R.id.wf16);
        w17=(LinearLayout)findViewById(R.id.wf17);
        w18=(LinearLayout)findViewById(R.id.wf18);
        w19=(LinearLayout)findViewById(R.id.wf19);
        //////////////////////////////////////////////////
        all_frame.setOnClickListener(this);
        all_word.setOnClickListener(this);
        open_gallry.setOnClickListener(this);
        save_img.setOnClickListener(this);
        share.setOnClickListener(this);

        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        frame4.setOnClickListener(this);
        frame5.setOnClickListener(this);
        frame6.setOnClickListener(this);
        frame7.setOnClickListener(this);
        frame8.setOnClickListener(this);
        frame9.setOnClickListener(this);
        frame10.setOnClickListener(this);
        frame11.setOnClickListener(this);
        frame12.setOnClickListener(this);

        w1.setOnClickListener(this);
        w2.setOnClickListener(this);
        w3.setOnClickListener(this);
        w4.setOnClickListener(this);
        w5.setOnClickListener(this);
        w6.setOnClickListener(this);
        w7.setOnClickListener(this);
        w8.setOnClickListener(this);
        w9.setOnClickListener(this);
        w10.setOnClickListener(this);
        w11.setOnClickListener(this);
        w12.setOnClickListener(this);
        w13.setOnClickListener(this);
        w14.setOnClickListener(this);
        w15.setOnClickListener(this);
        w16.setOnClickListener(this);
        w17.setOnClickListener(this);
        w18.setOnClickListener(this);
        w19.setOnClickListener(this);
        // word must be looked up before the touch and click listeners are attached to it below.
        word=(CollageView)findViewById(R.id.word);
        // Fills blurimg at once, so a photo is visible before any thumbnail is tapped.
        set_img();
        // Marks frame1 as the initial selection; fb's starting background comes from the layout,
        // not from this line.
        frame1_bc.setBackgroundColor(Color.parseColor("#f9207c"));
        word.setOnTouchListener(new MultiTouchListener());
        word.setOnClickListener(this);
    }
 @Override
 protected void onResume() {
     super.onResume();
     // Runs on every resume, so the storage permission step repeats after returning from
     // CropActivity or from the share chooser.
     MarshmallowPermission.readExternalStoragePermission(Selfie.this,getApplicationContext());
 }
    
    @Override
    public void onClick(View v) {
        // Frame and word cases differ only in whether color_border or LoadFullScreenAd runs first;
        // the order has no effect, because LoadFullScreenAd never touches the borders.
        switch (v.getId()) {
            case R.id.frame1:
	       	   LoadFullScreenAd();
		   color_border();
		   frame1_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   // Sets the frame as fb's background, while the word image stays in the separate word
		   // view.
		   fb.setBackgroundResource(R.drawable.nf1);
		   // set_img runs after every selection, so a newly cropped photo appears on the next
		   // frame or word tap.
		   set_img();
                break;

            case R.id.frame2:
		   LoadFullScreenAd();
		   color_border();
		   frame2_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf2);
		   set_img();
                break;

            case R.id.frame3:
		   LoadFullScreenAd();
		   color_border();
		   frame3_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf3);
		   set_img();
                break;

            case R.id.frame4:
		   LoadFullScreenAd();
		   color_border();
		   frame4_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf4);
		   set_img();
                break;

            case R.id.frame5:
		   LoadFullScreenAd();
		   color_border();
		   frame5_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf5);
		   set_img();
                break;

            case R.id.frame6:
		   LoadFullScreenAd();
		   color_border();
		   frame6_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf6);
		   set_img();
                break;

            case R.id.frame7:
		   LoadFullScreenAd();
		   color_border();
		   frame7_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf7);
		   set_img();
		   break;
               
            case R.id.frame8:
		   LoadFullScreenAd();
		   color_border();
		   frame8_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf8);
			set_img();
                break;
                
            case R.id.frame9:
		   color_border();
		   LoadFullScreenAd();
		   frame9_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf9);
			set_img();
        	break;
        		
            case R.id.frame10:
		   color_border();
		   LoadFullScreenAd();
		   frame10_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf10);
		   set_img();
                break;
               
            case R.id.frame11:
		   LoadFullScreenAd();
		   color_border();
		   frame11_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf11);
		   set_img();
                break;
               
            case R.id.frame12:
		   LoadFullScreenAd();
		   color_border();
		   frame12_bc.setBackgroundColor(Color.parseColor("#f9207c"));
		   fb.setBackgroundResource(R.drawable.nf12);
		   set_img();
                break;
              
            // Unlike the other word cases, this one passes resource id 0 instead of a word
            // drawable.
            case R.id.wf1:
		   LoadFullScreenAd();
		   color_border();
		   w1.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(0);
		   set_img();
                break;

            case R.id.wf2:
		   LoadFullScreenAd();
		   color_border();
		   w2.setBackgroundColor(Color.parseColor("#f9207c"));
		   // From here on the drawable index is one lower than the case number, e.g. wf2 shows w1
		   // and wf19 shows w18.
		   word.setImageResource(R.drawable.w1);
		   set_img();
                break;

            case R.id.wf3:
		   LoadFullScreenAd();
		   color_border();
		   w3.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w2);
		   set_img();
                break;

            case R.id.wf4:
		   LoadFullScreenAd();
		   color_border();
		   w4.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w3);
		   set_img();
                break;

            case R.id.wf5:
		   color_border();
		   LoadFullScreenAd();
		   w5.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w4);
		   set_img();
                break;

            case R.id.wf6:
		   color_border();
		   LoadFullScreenAd();
		   w6.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w5);
		   set_img();
               break;

            case R.id.wf7:
		   color_border();
		   LoadFullScreenAd();
		   w7.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w6);
		   set_img();
                break;
                
            case R.id.wf8:
		   color_border();
		   LoadFullScreenAd();
		   w8.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w7);
		   set_img();
                break;
                
            case R.id.wf9:
		   color_border();
		   LoadFullScreenAd();
		   w9.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w8);
		   set_img();
        	break;

            case R.id.wf10:
		   color_border();
		   LoadFullScreenAd();
		   w10.setBackgroundColor(Color.parseColor("#f9207c"));
                word.setImageResource(R.drawable.w9);
                set_img();
                break;
                
            case R.id.wf11:
		   color_border();
		   LoadFullScreenAd();
		   w11.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w10);
		   set_img();
                break;
                
            case R.id.wf12:
		   color_border();
		   LoadFullScreenAd();
		   w12.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w11);
		   set_img();
                break;
                
            case R.id.wf13:
		   color_border();
		   LoadFullScreenAd();
		   w13.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w12);
		   set_img();
                break;

            case R.id.wf14:
		   color_border();
		   LoadFullScreenAd();
		   w14.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w13);
		   set_img();
                break;

            case R.id.wf15:
		   color_border();
		   LoadFullScreenAd();
		   w15.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w14);
		   set_img();
                break;
                
            case R.id.wf16:
		   color_border();
		   LoadFullScreenAd();
		   w16.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w15);
		   set_img();
                break;
                
            case R.id.wf17:
		   color_border();
		   LoadFullScreenAd();
		   w17.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w16);
		   set_img();
               break;
                
            case R.id.wf18:
		   LoadFullScreenAd();
		   color_border();
		   w18.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w17);
		   set_img();
                break;

            case R.id.wf19:
		   LoadFullScreenAd();
		   color_border();
		   w19.setBackgroundColor(Color.parseColor("#f9207c"));
		   word.setImageResource(R.drawable.w18);
		   set_img();
                break;

            // CropActivity's result is read only by set_img, which runs at creation and on each
            // frame or word tap, not on resume.
            case R.id.open_gallery:
                LoadFullScreenAd();
                Intent i = new Intent(getApplicationContext(), CropActivity.class);
                startActivity(i);
                break;

            case R.id.all_frame:
               LoadFullScreenAd();
               // The word strip is hidden first, so opening frames never leaves both strips
               // visible.
               scr_word.setVisibility(View.GONE);
                // isShown is true only when the view and all its ancestors are visible; when the
                // strip is closed, photo_title takes its place.
                if (scr_frame.isShown()) {
                    scr_frame.setVisibility(View.GONE);
                    photo_title.setVisibility(View.VISIBLE);
                } else {
                    photo_title.setVisibility(View.GONE);
                    scr_frame.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.all_word:
               LoadFullScreenAd();
                // Mirror of the all_frame case, with the two strips swapped.
                scr_frame.setVisibility(View.GONE);
                if (scr_word.isShown()) {
                    scr_word.setVisibility(View.GONE);
                    photo_title.setVisibility(View.VISIBLE);
                } else {
                    photo_title.setVisibility(View.GONE);
                    scr_word.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.save_img:
               LoadFullScreenAd();
                // The snapshot also replaces the static bitmap field; save_image shows its own
                // success or failure toast.
                bitmap = takeScreenshot();
                save_image(getApplicationContext(), bitmap);
                break;

            case R.id.share:
                    LoadFullScreenAd();
                    bitmap = takeScreenshot();
                    // Leaves the switch when saving fails, so a chooser is never opened for a file
                    // that was not written.
                    if (!save_image(getApplicationContext(), bitmap)) break;
                    // A file-scheme Uri built from the path save_image just assigned to the file
                    // field.
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // Subject and text extras are sent as empty strings; only the image stream
                    // carries content.
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "Share Photo "));
                break;
        }

    }

    /**
     * Whitens all twelve frame borders and all nineteen word borders together, so after a caller
     * highlights one, exactly one thumbnail across both strips is highlighted, and picking a word
     * clears the frame highlight.
     */
    public void color_border() {
        frame1_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame2_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame3_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame4_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame5_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame6_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame7_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame8_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame9_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame10_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame11_bc.setBackgroundColor(Color.parseColor("#ffffff"));
        frame12_bc.setBackgroundColor(Color.parseColor("#ffffff"));

        w1.setBackgroundColor(Color.parseColor("#ffffff"));
        w2.setBackgroundColor(Color.parseColor("#ffffff"));
        w3.setBackgroundColor(Color.parseColor("#ffffff"));
        w4.setBackgroundColor(Color.parseColor("#ffffff"));
        w5.setBackgroundColor(Color.parseColor("#ffffff"));
        w6.setBackgroundColor(Color.parseColor("#ffffff"));
        w7.setBackgroundColor(Color.parseColor("#ffffff"));
        w8.setBackgroundColor(Color.parseColor("#ffffff"));
        w9.setBackgroundColor(Color.parseColor("#ffffff"));
        w10.setBackgroundColor(Color.parseColor("#ffffff"));
        w11.setBackgroundColor(Color.parseColor("#ffffff"));
        w12.setBackgroundColor(Color.parseColor("#ffffff"));
        w13.setBackgroundColor(Color.parseColor("#ffffff"));
        w14.setBackgroundColor(Color.parseColor("#ffffff"));
        w15.setBackgroundColor(Color.parseColor("#ffffff"));
        w16.setBackgroundColor(Color.parseColor("#ffffff"));
        w17.setBackgroundColor(Color.parseColor("#ffffff"));
        w18.setBackgroundColor(Color.parseColor("#ffffff"));
        w19.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    /**
     * Uses the cropped image when there is one; otherwise it decodes selfie_center on every call
     * and also overwrites the static bitmap field with it.
     */
    public void set_img() {
        if (CropActivity.croppedImg != null) {
            Drawable d = new BitmapDrawable(getResources(), CropActivity.croppedImg);
            // The photo is set as the container's background, so any child views of blurimg draw
            // on top of it.
            blurimg.setBackgroundDrawable(d);
        } 
	else {
            bitmap =BitmapFactory.decodeResource(getResources(), R.drawable.selfie_center);
            backg_d = new BitmapDrawable(getResources(), bitmap);
            blurimg.setBackgroundDrawable(backg_d);
        }
    }

    /**
     * Destroying the old cache first forces the next getDrawingCache to redraw blurimg in its
     * current state, including the latest frame and word.
     */
    public Bitmap takeScreenshot() {
        View v = blurimg;
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        // Returns the view's own cache bitmap, not the copy made on the line above.
        return v.getDrawingCache();
    }

    /**
     * Returns true only when compress reports success and neither opening, flushing nor closing
     * the stream throws; any exception is printed and turned into false.
     */
    public boolean save_image(Context context, Bitmap bitmap) {
        TheThis = context;
        File filepath = Environment.getExternalStorageDirectory();
        // Saves into a "Photo Maker" folder at the root of external storage.
        File dir = new File(filepath.getAbsolutePath() + "/Photo Maker/");
        // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream below
        // throws and the save counts as failed.
        dir.mkdirs();
        // Uses the device's current time zone, so the file name reflects local time.
        Time today =new Time(Time.getCurrentTimezone());
        today.setToNow();
        // The name holds the full date and time, padded, so only saves within the same second
        // share a name.
        file = new File(dir,"background"+today.format("%Y%m%d%H%M%S")+".png");
        boolean saved;
        try {
            OutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored by the compressor.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // The toast is shown on both outcomes, with the application context rather than the
        // activity.
        Toast.makeText(getApplicationContext(), saved ? "Save successfully" : "Save failed", Toast.LENGTH_LONG).show();
        // The media scan runs only after a successful write.
        if (saved) MakeSureFileWasCreatedThenMakeAvabile(file);
        return saved;
    }

    /**
     * Asks the media scanner to index the new file so gallery apps can list it; the completion
     * callback does nothing, so the result is never checked.
     */
    private void MakeSureFileWasCreatedThenMakeAvabile(File file) {
        MediaScannerConnection.scanFile(TheThis, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }

                }
        );

    }

    /**
     * Applies a RenderScript Gaussian blur of radius 16 to input and returns a new bitmap with the
     * same width, height and config, leaving input unchanged.
     */
    Bitmap BlurImage(Bitmap input) {
        RenderScript rsScript = RenderScript.create(this);
        Allocation alloc = Allocation.createFromBitmap(rsScript, input);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rsScript, alloc.getElement());
        blur.setRadius(16);
        blur.setInput(alloc);
        Bitmap result = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        Allocation outAlloc = Allocation.createFromBitmap(rsScript, result);
        // Runs the blur into outAlloc, and copyTo then moves the pixels back into result before
        // the RenderScript context is destroyed.
        blur.forEach(outAlloc);
        outAlloc.copyTo(result);
        rsScript.destroy();
        return result;
    }
    @Override
                public void onBackPressed() {
                    // After the default back handling closes this activity, the more-apps screen
                    // (StartApps) is started with the reverse transition.
                    super.onBackPressed();
                    Intent s=new Intent(getApplicationContext(),StartApps.class);
                    startActivity(s);
                    // Applies the right slide animation, the reverse of the one used on entry.
                    overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                }

    /////////////////////////////////////////////////////////////////////////////////////
    
        private boolean isNetworkAvailable() {
		// getActiveNetworkInfo returns null when no network is active, which gives false here, as
		// does a network that is not yet connected.
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	    }
     ////////for Banner ad ////// 
    
    // For Admob Banner Ad
	private void LoadBannerAd(FrameLayout adBar2) {
		
		// Shows the banner bar once the listener reports a loaded ad
		bannerHandler = new Handler(new Handler.Callback() {
			
			// This handler goes to BannerAdListner; only a message whose what equals 121 shows
			// adBar, and any other message is ignored.
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == 121){
					adBar.setVisibility(View.VISIBLE);
				}
				// Returning false leaves the message unconsumed, so the Handler's own
				// handleMessage still runs.
				return false;
			}
		});
		
		// The banner view is built in code, with its unit id taken from a string resource and a
		// smart banner size.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListner(this,bannerHandler));
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		
		// The view is added to the bar, horizontally centred, before the load starts, so it is
		// already in place when an ad arrives.
		adBar2.addView(adView, params);
		
		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob called");
		
	}
	
	
	    	/**
	    	 * Every call raises both CC.count and CC.totalClick by one.
	    	 */
	    	private void LoadFullScreenAd(){
		CC.count++;
			CC.totalClick++;
			
			// In this file CC.count is only ever incremented, so this branch fires on the call
			// that takes it from 1 to 2.
			if(CC.count == 2)
			{
				
				LoadFullScreenAdSingleClick();
			} 
			
			// Fires when totalClick reaches CC.max or equals the value CC.randInt(CC.min, CC.max)
			// returns on this call; resetting totalClick to 0 starts the next round. Both branches
			// can fire in the same call, each creating its own InterstitialAd.
			if(CC.totalClick ==  CC.max || CC.totalClick == CC.randInt( CC.min,	 CC.max)){
		CC.totalClick = 0;
			
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
                R.string.admob_intersitials));

		// The listener is attached after loadAd is called and shows the ad as soon as it reports
		// loaded.
		interstitialAd.loadAd(new AdRequest.Builder().build());

			interstitialAd.setAdListener(new FullAdListener(this) {

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// Checks the field, so it tests whichever InterstitialAd was created most
					// recently, not necessarily the one that raised this callback.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed load is passed to FullAdListener and nothing is shown.
					super.onAdFailedToLoad(errorCode);

				}

			});
			}
	
	    	}
	
			
			/**
			 * The same load-and-show sequence as the counted branch above, with no counter checks
			 * and no reset; it also replaces the interstitialAd field.
			 */
			private void LoadFullScreenAdSingleClick(){
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getResources().getString(
		                R.string.admob_intersitials));

				interstitialAd.loadAd(new AdRequest.Builder().build());

					interstitialAd.setAdListener(new FullAdListener(this) {

						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							// As above, the field is checked, so a later call can swap the
							// instance before this callback runs.
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
							}
						}

						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);

						}

					});
				
				
			
			}
			
			
	    //////////////////////////////////////////////////////
  
}
