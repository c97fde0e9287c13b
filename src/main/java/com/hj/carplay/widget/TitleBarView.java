/*
 * A title bar view that inflates its own layout at construction and lets callers restyle its title
 * and four buttons. The constructor inflates the layout into this view and binds six child views
 * into the annotated fields, so every setter relies on construction having finished. Each button
 * method maps a ButtonType to one TextView (left to buttonReturn, right to buttonMenu, left_sub to
 * buttonClose, right_sub to buttonMenuSub) and does nothing for a null type. Color and drawable
 * arguments are resource ids, except setBarBackgroundColor, which takes a color value.
 */
package com.hj.carplay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.carplay.R;

/**
 * 标题栏
 */

public class TitleBarView extends LinearLayout {

    /**
     * Holds the constructor's context for resolving color and drawable resources; it is the same
     * object getContext() returns.
     */
    private Context mContext;
    @BindView(R.id.buttonReturn)
    TextView buttonReturn;
    @BindView(R.id.buttonClose)
    TextView buttonClose;
    @BindView(R.id.buttonMenu)
    TextView buttonMenu;
    @BindView(R.id.buttonMenuSub)
    TextView buttonMenuSub;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.titleView)
    LinearLayout titleView;

    /**
     * This is the only constructor, so the bar is built from XML or with explicit attributes.
     * Inflation happens here, which is why the bound fields are set before any setter can run.
     */
    public TitleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate adds the layout's views under this view and returns this
        // view itself, so the lookup in the next step searches the bar's own children.
        View view = layoutInflater.inflate(R.layout.base_title_web, this, true);
        // Fills each @BindView field from the inflated views; binding fails if the layout lacks
        // one of the ids or a view has a different type.
        ButterKnife.bind(this, view);
    }

    /**
     * Returns the inner titleView container, not this outer layout.
     */
    public View getBarView() {
        return titleView;
    }

    public void setBarViewVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setBarBackgroundColor(int color) {
        titleView.setBackgroundColor(color);
    }

    /**
     * Selects which of the four button TextViews the methods below act on.
     */
    public enum ButtonType{
        left,
        right,
        left_sub,
        right_sub,
    }

    public void setTitleText(String text) {
        // A null or empty string keeps the current title, so this overload cannot clear it.
        if (!TextUtils.isEmpty(text)){
            titleText.setText(text);
        }
    }

    public void setTitleText(int textId) {
        // textId must be a string resource; getText keeps any styling in it, and an unknown id
        // throws Resources.NotFoundException.
        titleText.setText(getContext().getResources().getText(textId));
    }

    public void setTitleColor(int color) {
        // color is a color resource id, such as R.color.white, resolved through the context; a raw
        // ARGB value would be treated as an id.
        titleText.setTextColor(ContextCompat.getColor(mContext, color));
    }

    public void setTitleSize(int size) {
        // TextView.setTextSize(float) reads the value in scaled pixels (sp).
        titleText.setTextSize(size);
    }

    /**
     * Unlike setTitleText, text is passed on unchecked, so null or empty clears the button label.
     */
    public void setButtonText(ButtonType type, String text) {
        if (type == ButtonType.left) {
            buttonReturn.setText(text);
        } else if (type == ButtonType.right) {
            buttonMenu.setText(text);
        } else if (type == ButtonType.left_sub) {
            buttonClose.setText(text);
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setText(text);
        }
    }

    public void setButtonText(ButtonType type, int textId) {
        if (type == ButtonType.left) {
            buttonReturn.setText(getContext().getResources().getText(textId));
        } else if (type == ButtonType.right) {
            buttonMenu.setText(getContext().getResources().getText(textId));
        } else if (type == ButtonType.left_sub) {
            buttonClose.setText(getContext().getResources().getText(textId));
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setText(getContext().getResources().getText(textId));
        }
    }

    public void setButtonColor(ButtonType type, int color) {
        if (type == ButtonType.left) {
            buttonReturn.setTextColor(ContextCompat.getColor(mContext, color));
        } else if (type == ButtonType.right) {
            buttonMenu.setTextColor(ContextCompat.getColor(mContext, color));
        } else if (type == ButtonType.left_sub) {
            buttonClose.setTextColor(ContextCompat.getColor(mContext, color));
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setTextColor(ContextCompat.getColor(mContext, color));
        }
    }

    public void setButtonSize(ButtonType type, int size) {
        if (type == ButtonType.left) {
            buttonReturn.setTextSize(size);
        } else if (type == ButtonType.right) {
            buttonMenu.setTextSize(size);
        } else if (type == ButtonType.left_sub) {
            buttonClose.setTextSize(size);
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setTextSize(size);
        }
    }

    /**
     * All four constants are covered, so null is returned only when type is null.
     */
    public TextView getButton(ButtonType type) {
        if (type == ButtonType.left) {
            return buttonReturn;
        } else if (type == ButtonType.right) {
            return buttonMenu;
        } else if (type == ButtonType.left_sub) {
            return buttonClose;
        } else if (type == ButtonType.right_sub) {
            return buttonMenuSub;
        }
        return null;
    }

    public void setButtonVisibility(ButtonType type, int visibility) {
        if (type == ButtonType.left) {
            buttonReturn.setVisibility(visibility);
        } else if (type == ButtonType.right) {
            buttonMenu.setVisibility(visibility);
        } else if (type == ButtonType.left_sub) {
            buttonClose.setVisibility(visibility);
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setVisibility(visibility);
        }
    }

    public void setButtonDrawableLeft(ButtonType type, int res) {
        // The drawable is loaded before type is checked. setCompoundDrawablesWithIntrinsicBounds
        // replaces all four sides, so this also removes a drawable set earlier by
        // setButtonDrawableRight.
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (type == ButtonType.left) {
            buttonReturn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (type == ButtonType.right) {
            buttonMenu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (type == ButtonType.left_sub) {
            buttonClose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public void setButtonDrawableRight(ButtonType type, int res) {
        // Mirrors setButtonDrawableLeft, so it likewise clears any left drawable on the chosen
        // button.
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (type == ButtonType.left) {
            buttonReturn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (type == ButtonType.right) {
            buttonMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (type == ButtonType.left_sub) {
            buttonClose.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * backgroundId is a drawable resource id; the chosen button's whole background, including any
     * pressed-state drawable, is replaced.
     */
    public void setButtonBackground(ButtonType type,int backgroundId) {
        if (type == ButtonType.left) {
            buttonReturn.setBackground(ContextCompat.getDrawable(mContext,backgroundId));
        } else if (type == ButtonType.right) {
            buttonMenu.setBackground(ContextCompat.getDrawable(mContext,backgroundId));
        } else if (type == ButtonType.left_sub) {
            buttonClose.setBackground(ContextCompat.getDrawable(mContext,backgroundId));
        } else if (type == ButtonType.right_sub) {
            buttonMenuSub.setBackground(ContextCompat.getDrawable(mContext,backgroundId));
        }
    }
}
