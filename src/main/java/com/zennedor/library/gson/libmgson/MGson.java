package com.zennedor.library.gson.libmgson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MGson {

    /** The library's Gson: HTML characters in strings are written as they are. */
    public static Gson newGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
