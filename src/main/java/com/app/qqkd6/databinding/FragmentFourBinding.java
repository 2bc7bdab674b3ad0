/*
 * Resolves the twenty-five child views of the fragment_four layout under a NestedScrollView root.
 * The children are cards and texts for title, subtitle, name, size and content, plus the numbered
 * one through five entries. inflate builds the tree without attaching and passes it to bind. bind
 * walks the ids in a fixed order and keeps the id it is currently trying. It then either fills
 * every final field through the private constructor or throws, naming the first id it could not
 * find.
 */
package com.app.qqkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind through the private constructor, so every public field of a holder
 * is non-null.
 */
public final class FragmentFourBinding implements ViewBinding {
  @NonNull private final NestedScrollView rootView;
  @NonNull public final MaterialCardView cardOne;
  @NonNull public final MaterialCardView cardTwo;
  @NonNull public final TextView content;
  @NonNull public final MaterialCardView five;
  @NonNull public final MaterialCardView four;
  @NonNull public final TextView fourContent;
  @NonNull public final TextView fourName;
  @NonNull public final MaterialCardView iconCard;
  @NonNull public final MaterialCardView itemFour;
  @NonNull public final MaterialCardView itemOne;
  @NonNull public final MaterialCardView itemThree;
  @NonNull public final MaterialCardView itemTwo;
  @NonNull public final TextView name;
  @NonNull public final MaterialCardView one;
  @NonNull public final TextView oneContent;
  @NonNull public final TextView oneName;
  @NonNull public final TextView size;
  @NonNull public final TextView subtitle;
  @NonNull public final MaterialCardView three;
  @NonNull public final TextView threeContent;
  @NonNull public final TextView threeName;
  @NonNull public final TextView title;
  @NonNull public final MaterialCardView two;
  @NonNull public final TextView twoContent;
  @NonNull public final TextView twoName;

  /**
   * The parameters follow the field order and the order in which bind passes its values. Many of
   * them share a type, so swapping two MaterialCardView or TextView arguments would still compile
   * but bind the wrong view.
   */
  private FragmentFourBinding(NestedScrollView rootView, MaterialCardView cardOne, MaterialCardView cardTwo, TextView content, MaterialCardView five, MaterialCardView four, TextView fourContent, TextView fourName, MaterialCardView iconCard, MaterialCardView itemFour, MaterialCardView itemOne, MaterialCardView itemThree, MaterialCardView itemTwo, TextView name, MaterialCardView one, TextView oneContent, TextView oneName, TextView size, TextView subtitle, MaterialCardView three, TextView threeContent, TextView threeName, TextView title, MaterialCardView two, TextView twoContent, TextView twoName) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.content = content;
    this.five = five;
    this.four = four;
    this.fourContent = fourContent;
    this.fourName = fourName;
    this.iconCard = iconCard;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.name = name;
    this.one = one;
    this.oneContent = oneContent;
    this.oneName = oneName;
    this.size = size;
    this.subtitle = subtitle;
    this.three = three;
    this.threeContent = threeContent;
    this.threeName = threeName;
    this.title = title;
    this.two = two;
    this.twoContent = twoContent;
    this.twoName = twoName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, because an attaching inflate would return parent,
    // not the scroll view that bind expects.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so the throw after the block can report which
    // view was missing.
    int id;
    missingId: {
      // The lookups run alphabetically by id, starting with card_one and card_two. Changing the
      // order does not affect success, but it changes which id is reported when several are
      // missing.
      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) break missingId;
      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) break missingId;
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      // five is looked up as a card even though there are no matching five_name or five_content
      // texts. Like every other entry, it is still required.
      id = R.id.five;
      MaterialCardView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) break missingId;
      id = R.id.four;
      MaterialCardView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) break missingId;
      id = R.id.four_content;
      TextView fourContent = ViewBindings.findChildViewById(rootView, id);
      if (fourContent == null) break missingId;
      id = R.id.four_name;
      TextView fourName = ViewBindings.findChildViewById(rootView, id);
      if (fourName == null) break missingId;
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) break missingId;
      id = R.id.item_four;
      MaterialCardView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) break missingId;
      id = R.id.item_one;
      MaterialCardView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) break missingId;
      id = R.id.item_three;
      MaterialCardView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) break missingId;
      id = R.id.item_two;
      MaterialCardView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      id = R.id.one;
      MaterialCardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) break missingId;
      id = R.id.one_content;
      TextView oneContent = ViewBindings.findChildViewById(rootView, id);
      if (oneContent == null) break missingId;
      id = R.id.one_name;
      TextView oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) break missingId;
      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) break missingId;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) break missingId;
      id = R.id.three;
      MaterialCardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) break missingId;
      id = R.id.three_content;
      TextView threeContent = ViewBindings.findChildViewById(rootView, id);
      if (threeContent == null) break missingId;
      id = R.id.three_name;
      TextView threeName = ViewBindings.findChildViewById(rootView, id);
      if (threeName == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.two;
      MaterialCardView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) break missingId;
      id = R.id.two_content;
      TextView twoContent = ViewBindings.findChildViewById(rootView, id);
      if (twoContent == null) break missingId;
      id = R.id.two_name;
      TextView twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) break missingId;
      // This line is reached only when all twenty-five lookups succeed. The cast requires a
      // NestedScrollView root.
      return new FragmentFourBinding((NestedScrollView) rootView, cardOne, cardTwo, content, five, four, fourContent, fourName, iconCard, itemFour, itemOne, itemThree, itemTwo, name, one, oneContent, oneName, size, subtitle, three, threeContent, threeName, title, two, twoContent, twoName);
    }
    // Example: if every view through four_name is present but icon_card is absent, id was last set
    // to R.id.icon_card and the message is that resource's name. Later ids such as item_four are
    // never checked.
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
