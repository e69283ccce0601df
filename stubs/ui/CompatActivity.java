// Stand-in for the support library's compat activity.
package ui;

public class CompatActivity extends android.app.Activity {
}
