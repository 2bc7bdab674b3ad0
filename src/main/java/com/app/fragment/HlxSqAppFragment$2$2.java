package com.app.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HlxSqAppFragment$2$2 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
