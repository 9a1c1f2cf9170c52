package demo.ui

import androidx.core.os.bundleOf
import actions.SendResultToFlutterListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.login.ui.BaseLoginFragment
import clicks.OpenAndroidScreenListener
import ru.valtenia.R

/**
 * Demo fragment that shows how results are passed between Android and Flutter screens.
 */
class DemoFragment : BaseLoginFragment() {

    override val entryPoint: String = "/demo"

    lateinit var resultTextView: TextView
    lateinit var androidResultTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this as lifecycle owner, results arrive only while the fragment is at least
        // STARTED. The listener is removed when the fragment is destroyed.
        // A screen opened for this key sends to its opener, so it does not take the key over.
        if (arguments?.getString("request_id_key") != "demo_fragment_request")
            requireActivity().supportFragmentManager.setFragmentResultListener("demo_fragment_request",
            this,
            DemoResultListener(this),)

        // resultTextView is set in onViewCreated. It is touched only once results arrive, after
        // the view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener("flutter_demo_screen_result_key",
            this,
            { key, bundle ->
                resultTextView.text = bundle.getString("android_result")
            },)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        return inflater.inflate(R.layout.android_test_fragment, container, false,)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?,) {
        super.onViewCreated(view, savedInstanceState)

        resultTextView = view.findViewById(R.id.text_result,)
        androidResultTextView = view.findViewById(R.id.text_android_result,)
        // The second constructor argument picks the DemoClickListener branch: 0 opens Flutter, 1
        // sends a result.
        view.findViewById<Button>(R.id.open_flutter_screen).setOnClickListener(DemoClickListener(this, 0))
        view.findViewById<Button>(R.id.open_android_screen).setOnClickListener(OpenAndroidScreenListener(2, this,),)
        view.findViewById<Button>(R.id.send_result_to_flutter_screen).setOnClickListener(SendResultToFlutterListener(4, this,),)
        view.findViewById<Button>(R.id.send_result_to_android_screen).setOnClickListener(DemoClickListener(this, 1))

        // requireArguments throws without arguments. A missing key gives a null title and empty
        // text.
        val title = requireArguments().getString("title_key")
        view.findViewById<TextView>(R.id.title,).text = title
    }

    /**
     * Views are set up in onViewCreated instead.
     */
    override fun initViews(savedInstanceState: Bundle?) = Unit

    companion object {
        /** A demo screen titled [title]. */
        fun newInstance(title: String) = DemoFragment().apply { arguments = bundleOf("title_key" to title) }
    }
}
