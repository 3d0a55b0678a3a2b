/*
 * Runs one voice input. setOnVoiceInputListener asks for the record-audio permission through
 * PermissionUtils. Only when all is granted does listen create a SpeechRecognizer, register a
 * listener and start free-form recognition. The recognizer is destroyed on its first result or
 * error, so each call builds a fresh one. Only the first hypothesis is used: it is written to the
 * TextView and passed to the listener if one is given.
 */
package com.nornenix.app.uitls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.nornenix.app.R;
import com.nornenix.app.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice input of a content: once the microphone is allowed, the phone's speech recognizer
 * listens, and the text it hears is shown in the content field and handed to the listener.
 */
public class Speech {

    public interface OnSuccessfulRecognition {
        void onSuccessfulRecognition(String success);
    }

    public void setOnVoiceInputListener(final Activity activity, final TextView textView, final OnSuccessfulRecognition listener) {
        PermissionUtils.requestRecordAudioPermission(activity, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // A partial grant does nothing.
                if (allGranted) {
                    listen(activity, textView, listener);
                }
            }
        });
    }

    private void listen(Activity activity, final TextView textView, final OnSuccessfulRecognition listener) {
        // Without a recognition service, a toast is shown and no recognizer is created.
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            ToastUtils.show(activity, activity.getString(R.string.not_support));
            return;
        }
        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // The recognizer serves only this one recognition, so it is destroyed as soon as
                // results arrive; it is final so the callbacks can reach it.
                recognizer.destroy();
                // A missing or empty result list leaves the field and the listener untouched.
                if (texts != null && texts.size() > 0) {
                    textView.setText(texts.get(0));
                    if (listener != null) {
                        listener.onSuccessfulRecognition(texts.get(0));
                    }
                }
            }

            @Override
            public void onError(int error) {
                // An error only frees the recognizer; nothing is shown or reported.
                recognizer.destroy();
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The listener was set first, so results have somewhere to go.
        recognizer.startListening(intent);
    }
}
