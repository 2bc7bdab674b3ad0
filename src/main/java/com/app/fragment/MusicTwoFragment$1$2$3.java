package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MusicTwoFragment$1$2$3 extends TypeToken<ArrayList<String>> {
    public MusicTwoFragment$1$2$3() {}
}
