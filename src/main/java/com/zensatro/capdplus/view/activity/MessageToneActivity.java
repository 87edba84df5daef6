/*
 * Lists the device's notification ringtones, plays a preview on tap and saves the chosen one.
 * initView restores the saved name and URI, then loadRingtones runs on a background thread, fills
 * ringtones and ringtoneUris side by side and posts populateList to the UI thread, which puts an
 * empty "no tone" entry at index 0. Because of that entry, list position p maps to ringtoneUris
 * index p-1. saveBeepClick writes the URI to SharedPrefsHelper and to a separate multi-process
 * preferences file, and the name to SharedPrefsHelper only.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.RingtoneAdapter;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageToneActivity extends BaseActivity
{
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Holds Ringtone objects plus the leading empty String placeholder, which is why the element
     * type is Object.
     */
    private List<Object> ringtones;
    private List<String> ringtoneUris;
    /**
     * The name marks the highlighted row through the adapter; the URI is what save writes.
     */
    private String selectedToneName = "";
    private String selectedToneUri = "";
    private RingtoneAdapter toneAdapter;
    private RingtoneManager ringtoneManager;
    private Ringtone playingRingtone;
    public static Intent newIntent(Context context)
    {
        Intent intent = new Intent(context, MessageToneActivity.class);
        return intent;
    }
    private void populateList()
    {
        // Ends the loading state that initView started before launching the background load.
        hideLoading();
        toneAdapter = new RingtoneAdapter(getContext());
        toneAdapter.setSelectedTitle(selectedToneName);
        listView.setAdapter(toneAdapter);
        // entry 0 is the empty "no tone" item
        ringtones.add(0, "");
        toneAdapter.setData(ringtones);
    }
    private void loadRingtones()
    {
        // Tone and URI are fetched by the same position, so index i of ringtoneUris belongs to
        // index i of ringtones before the placeholder is added.
        int rngTonesCount = ringtoneManager.getCursor().getCount();
        for(int position = 0; position < rngTonesCount; position++)
        {
            Ringtone tone = ringtoneManager.getRingtone(position);
            Uri uri = ringtoneManager.getRingtoneUri(position);
            String title = tone.getTitle(this);
            if (selectedToneName != null && selectedToneName.equals(title))
            {
                selectedToneName = title;
            }
            ringtoneUris.add(uri.toString());
            ringtones.add(tone);
        }
        // The adapter and list view may only be touched on the UI thread, so the list is built
        // there.
        runOnUiThread(this::populateList);
    }
    private void onToneSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // A preview still playing is stopped before the new tap is handled, so at most one tone
        // plays at a time.
        if (playingRingtone != null && playingRingtone.isPlaying())
        {
            playingRingtone.stop();
        }
        if(position != 0)
        {
            // tapping the already selected tone clears the selection
            if (!TextUtils.isEmpty(selectedToneName) && selectedToneName.equals(((Ringtone) ringtones.get(position)).getTitle(getContext())))
            {
                toneAdapter.setSelectedTitle("");
                selectedToneName = "";
                selectedToneUri ="";
                toneAdapter.notifyDataSetChanged();
                return;
            }
            toneAdapter.setSelectedTitle(((Ringtone) ringtones.get(position)).getTitle(getContext()));
            // The tapped tone becomes the preview, so a later tap or onDestroy can stop it.
            playingRingtone = (Ringtone) ringtones.get(position);
            selectedToneName = toneAdapter.getSelectedTitle();
            // Worked example: tapping position 3 selects ringtones.get(3), whose URI is
            // ringtoneUris.get(2).
            selectedToneUri = ringtoneUris.get(position - 1);
            if(playingRingtone != null)
            {
                playingRingtone.play();
            }
        }else
            {
                // Position 0 is the "no tone" row, which clears both name and URI.
                toneAdapter.setSelectedTitle("");
                selectedToneName ="";
                selectedToneUri = "";
            }
        // Redraws the rows so the highlight follows the new selection.
        toneAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_sound;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ringtones = new ArrayList<>();
        ringtoneUris = new ArrayList<>();
        ringtoneManager = new RingtoneManager(getContext());
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        // Restores the name, which marks the selected row, and the saved URI that goes with it.
        selectedToneName = SharedPrefsHelper.getString("com.zensatro.capdplus.message_ring_name");
        selectedToneUri = SharedPrefsHelper.getString("com.zensatro.capdplus.ringUri");
        showLoading();
        Runnable fetchRingtones = this::loadRingtones;
        // Querying every ringtone runs off the UI thread; the list appears once populateList is
        // posted back.
        new Thread(fetchRingtones).start();
        listView.setOnItemClickListener((parent, view, position, id) -> onToneSelected(parent, view, position, id));
    }
    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Stops a preview still playing when the screen goes away.
        if (playingRingtone != null && playingRingtone.isPlaying())
        {
            playingRingtone.stop();
        }
    }
    @OnClick(R.id.saveBeep) public void saveBeepClick(View view)
    {
        // The file "ring_name_xml" is opened with MODE_MULTI_PROCESS and gets a copy of the URI,
        // written synchronously with commit.
        SharedPreferences mPrefs=getSharedPreferences("ring_name_xml",MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor=mPrefs.edit();
        // An empty selection is stored as "" rather than removed, in both stores.
        if(!TextUtils.isEmpty(selectedToneUri))
        {
            SharedPrefsHelper.putString("com.zensatro.capdplus.ringUri",selectedToneUri);
            editor.putString("com.zensatro.capdplus.ringUri",selectedToneUri).commit();
        }else
        {
            SharedPrefsHelper.putString("com.zensatro.capdplus.ringUri","");
            editor.putString("com.zensatro.capdplus.ringUri","").commit();
        }
        // The tone name goes only to SharedPrefsHelper, where initView reads it back to mark the
        // row.
        if(!TextUtils.isEmpty(selectedToneName))
        {
            SharedPrefsHelper.putString("com.zensatro.capdplus.message_ring_name",selectedToneName);
        }else
        {
            SharedPrefsHelper.putString("com.zensatro.capdplus.message_ring_name","");
        }
        ToastUtil.showToast(R.string.ring_release_success);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRetry() {

    }
}
