// Stand-in for Anko (org.jetbrains.anko), a library the registry does not serve.
// It has only the members this app calls.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    /** An explicit Intent for clazz with each pair put as an extra. */
    public static <T> Intent createIntent(Context context, Class<? extends T> clazz,
                                          Pair<String, Object>[] params) {
        Intent intent = new Intent(context, clazz);
        for (Pair<String, Object> param : params) {
            putExtra(intent, param.getFirst(), param.getSecond());
        }
        return intent;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            intent.putExtra(key, (Serializable) null);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) (Float) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            // The library throws its AnkoException here, not IllegalArgumentException.
            throw new IllegalArgumentException(
                    "Intent extra " + key + " has unsupported type " + value.getClass().getName());
        }
    }
}
