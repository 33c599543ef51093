/*
 * A compound radio button: this LinearLayout inflates a layout holding a text view and an image
 * view, styles them from XML attributes, and works as a RadioCheckable item. Constructors that
 * take attributes parse them before initRadioImageButton inflates and binds, because bindView
 * reads those fields. A touch down checks the button. setChecked notifies listeners and, on
 * Lollipop or later, animates the text and background between normal and pressed colours. A touch
 * up calls the click listener stored by the setOnClickListener override. setText and
 * setDrawableIcon only change fields and do not rebind the views.
 */
package com.valrolin.spottest.radio

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.valrolin.spottest.R

class RadioImageButton : LinearLayout, RadioCheckable {

    private lateinit var textView: TextView
    private var drawableIcon: Drawable? = null

    var mOnClickListener: View.OnClickListener? = null

    /**
     * This is public, so assigning it directly skips the listeners and the animation; setChecked
     * is the path that notifies.
     */
    var mChecked = false
    private val mOnCheckedChangeListeners = ArrayList<RadioCheckable.OnCheckedChangeListener>()

    /**
     * parseAttributes reads iconPosition as one of these integers and bindView's when compares
     * against them; any other value leaves the text view's layout rules unchanged.
     */
    val TOP = 0       //ICON TOP
    val RIGHT = 1     //ICON RIGHT
    val BOTTOM = 2    //ICON BOTTOM
    val LEFT = 3      //ICON LEFT

    private var text = "Title"
    private var textSize =  14.0f
    private var iconSize = 48.0f
    private var textColor =  Color.WHITE
    private var pressedTextColor = Color.WHITE
    private var iconColor =  Color.GRAY
    private var pressedIconColor = Color.BLACK
    /**
     * These two hold colour resource ids, not colours, so every use goes through
     * resources.getColor.
     */
    private var btnBackgroundColor = R.color.buttonDisabled
    private var pressedBtnBackgroundColor = R.color.colorPrimaryDark
    private var iconPosition = TOP


    /**
     * This is called after the internal handling for every event, and its return value is ignored.
     */
    var mOnTouchListener: View.OnTouchListener? = null

    constructor(context: Context) : super(context) {
        initRadioImageButton()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        parseAttributes(attrs)
        initRadioImageButton()
    }

    // The delegated constructor already parses the attributes and builds the view
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun parseAttributes(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RadioImageButton, 0, 0)
        try {
            // A missing attribute gives "", which bindView turns into a hidden text view.
            this.text = ta.getString(R.styleable.RadioImageButton_text) ?: ""
            this.drawableIcon =  ta.getDrawable(R.styleable.RadioImageButton_drawableIcon)
            // The attribute is read in pixels and kept in scaled points, as bindView applies it.
            this.textSize = ta.getDimension(R.styleable.RadioImageButton_textSize, 14.0f * resources.displayMetrics.scaledDensity) / resources.displayMetrics.scaledDensity
            // The default is 24 dp in pixels, for example 72 at 480 dpi.
            this.iconSize = ta.getDimension(R.styleable.RadioImageButton_iconSize, this.dpToPx(24).toFloat())
            iconPosition = ta.getInteger(R.styleable.RadioImageButton_iconPosition, TOP)

        } finally {
            // The recycle runs in finally, so the TypedArray is released even if a read throws.
            ta.recycle()
        }
    }

    private fun initRadioImageButton() {
        // The inflate must come first: bindView reads the lateinit textView, which is only
        // assigned in inflateView.
        inflateView()
        bindView()
        setCustomTouchListener()
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated views become children of this LinearLayout.
        inflater.inflate(R.layout.custom_radio_image_button, this, true)
        textView = findViewById(R.id.textView) as TextView
    }

    private fun bindView() {
        if (text != "") {
            textView.text = text
        } else {
            textView.visibility = View.GONE
        }

        // The bind shows the normal background; the pressed colour only ever appears through
        // animateToSelected.
        setBackgroundColor(resources.getColor(btnBackgroundColor))
        textView.setTextColor(textColor)
        textView.textSize = textSize
        // This cast requires the text view's parent in the layout to be a RelativeLayout, or it
        // throws ClassCastException.
        val textViewParams = textView.layoutParams as RelativeLayout.LayoutParams
        when(iconPosition){
            TOP -> {
                textViewParams.addRule(RelativeLayout.BELOW, R.id.imageView)
                textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            BOTTOM -> {
                textViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            LEFT -> {
                textViewParams.addRule(RelativeLayout.END_OF, R.id.imageView)
                textViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            RIGHT -> {
                textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                textViewParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
        textView.layoutParams = textViewParams
    }

    /**
     * At 480 dpi 24 dp gives 24 * 480 / 160 = 72 px; at 240 dpi, 36 px.
     */
    private fun dpToPx(dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Integer division truncates, so 10 dp at 213 dpi gives 2130 / 160 = 13 px.
        return dp * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }

    /**
     * The listener is only stored here and is invoked from onTouchUp, because the touch listener
     * consumes every event and View's own click handling never runs.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        mOnClickListener = l
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setCustomTouchListener() {

        super.setOnTouchListener(TouchListener())
    }

    private inner class TouchListener : View.OnTouchListener {
        override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {

            // Only down and up are handled; a cancelled gesture never reaches onTouchUp, and an up
            // outside the view still clicks.
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    onTouchDown(motionEvent)
                }
                MotionEvent.ACTION_UP -> {
                    onTouchUp(motionEvent)
                }
            }

            if (mOnTouchListener != null) mOnTouchListener!!.onTouch(v, motionEvent)

            // Returning true claims the whole gesture, so View's own onTouchEvent is skipped.
            return true
        }
    }

    private fun onTouchDown(motionEvent: MotionEvent) {
        // A touch only ever checks the button. Touching an already checked button is a no-op in
        // setChecked, so unchecking must come from setChecked(false) or toggle.
        isChecked = true
    }

    private fun onTouchUp(motionEvent: MotionEvent) {
        if (mOnClickListener != null) mOnClickListener!!.onClick(this)
    }

    fun setCheckedState() {
        // Below Lollipop no colour change happens; only mChecked and the listeners see the new
        // state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateToSelected()
        }
    }

    fun setNormalState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateToNormal()
        }
    }

    fun getText(): String {
        return text
    }

    fun setText(text: String) {
        this.text = text
    }

    fun getDrawableIcon(): Drawable? {
        return drawableIcon
    }

    fun setDrawableIcon(drawableIcon: Drawable) {
        this.drawableIcon = drawableIcon
    }

    override fun isChecked(): Boolean {
        return mChecked
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged state returns early, so repeated calls neither notify nor animate.
        if (this.mChecked != checked) {
            this.mChecked = checked
            if (!this.mOnCheckedChangeListeners.isEmpty()) {
                for (i in 0 until this.mOnCheckedChangeListeners.size) {
                    // Listeners get the new value before the animation starts.
                    this.mOnCheckedChangeListeners[i].onCheckedChanged(this, this.mChecked)
                }
            }

            if (this.mChecked) {
                setCheckedState()
            } else {
                setNormalState()
            }
        }

    }

    override fun toggle() {
        this.setChecked(!mChecked)
    }

    override fun addOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener?) {
        if (onCheckedChangeListener != null) {
            // Duplicates are kept, so a listener added twice is called twice; remove drops only
            // one occurrence.
            mOnCheckedChangeListeners.add(onCheckedChangeListener)
        }
    }

    override fun removeOnCheckChangeListener(onCheckedChangeListener: RadioCheckable.OnCheckedChangeListener?) {
        if (onCheckedChangeListener != null) {
            mOnCheckedChangeListeners.remove(onCheckedChangeListener)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun animateToSelected() {
        // This always starts from the normal colours, not the colour on screen. If it begins
        // mid-way through animateToNormal, the colour jumps, and both 300 ms animators keep
        // running and write the same views.
        val textAnimator = ValueAnimator.ofArgb(textColor, pressedTextColor)
        textAnimator.duration = 300
        textAnimator.addUpdateListener { animation ->
            textView.setTextColor(animation.animatedValue as Int)
        }
        textAnimator.start()

        val backgroundAnimator = ValueAnimator.ofArgb(resources.getColor(btnBackgroundColor), resources.getColor(pressedBtnBackgroundColor))
        backgroundAnimator.duration = 300

        backgroundAnimator.addUpdateListener { animation ->
            setBackgroundColor(animation.animatedValue as Int)
        }

        backgroundAnimator.start()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun animateToNormal() {
        // This is the mirror of animateToSelected, always starting from the pressed colours.
        val textAnimator = ValueAnimator.ofArgb(pressedTextColor, textColor)
        textAnimator.duration = 300
        textAnimator.addUpdateListener { animation ->
            textView.setTextColor(animation.animatedValue as Int)
        }
        textAnimator.start()

        val backgroundAnimator = ValueAnimator.ofArgb(resources.getColor(pressedBtnBackgroundColor), resources.getColor(btnBackgroundColor))
        backgroundAnimator.duration = 300

        backgroundAnimator.addUpdateListener { animation ->
            setBackgroundColor(animation.animatedValue as Int)
        }

        backgroundAnimator.start()
    }



}
