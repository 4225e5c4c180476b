/*
 * Sets a stream's volume from one of the panel's volume seek bars. Moving or touching a bar only
 * restarts the 30 s panel timeout. The volume is written once, on release, for the stream matched
 * to the bar's id.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

import com.calbevex.assistivetouch.R;

final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                        boolean fromUser) {
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int streamType = AudioManager.STREAM_MUSIC;
        // An id outside the four volume bars keeps STREAM_MUSIC.
        switch (seekBar.getId()) {
            case R.id.sb_volumn_alarm:
                streamType = AudioManager.STREAM_ALARM;
                break;
            case R.id.sb_volumn_media:
                streamType = AudioManager.STREAM_MUSIC;
                break;
            case R.id.sb_volumn_ringer:
                streamType = AudioManager.STREAM_RING;
                break;
            case R.id.sb_volumn_voice_call:
                streamType = AudioManager.STREAM_VOICE_CALL;
                break;
            default:
                break;
        }
        AudioManager audioManager = (AudioManager) service
                .getSystemService(Context.AUDIO_SERVICE);
        // The progress is passed unchanged as the stream's volume index, so progress 5 sets index
        // 5. FLAG_SHOW_UI makes the system show its volume panel.
        int volume = seekBar.getProgress();
        audioManager.setStreamVolume(streamType, volume,
                AudioManager.FLAG_SHOW_UI);
    }

    VolumeSeekBarListener(EasyTouchService service) {
        this.service = service;
    }

    private final EasyTouchService service;
}
