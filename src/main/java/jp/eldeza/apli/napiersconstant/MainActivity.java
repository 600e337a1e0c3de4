/*
 * Shows the digits of e in a full-screen list, computed once in onCreate with fixed-point
 * BigInteger arithmetic. onCreate stacks a black header TextView and a ListView in a vertical
 * LinearLayout, then fills the list from the decimal string that calc returns, one row per digit.
 * onResume and onPause share the window field to keep the screen on only while the activity is in
 * front. The options menu either replaces the whole content view with a layout holding a WebView
 * or finishes the activity.
 */
package jp.eldeza.apli.napiersconstant;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.math.BigInteger;
import java.util.ArrayList;

public class MainActivity extends Activity {
	// リストビュー
	private ListView lv = null;

	private LinearLayout layout = null;

	private Window window = null;

	/**
	 * アクティビティが作成される際の処理
	 *
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトル バーとステータス バー
		// ビューを除去
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// ウィンドウにフラグを付ける
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// テーマの変更
		this.setTheme(android.R.style.Theme_Holo);

		// リストビューの作成
		this.lv = new ListView(this);

		//레이아웃 생성
		this.layout = new LinearLayout(this);
		//보여주는 방향을 수직(VERTICAL)으로
		this.layout.setOrientation(LinearLayout.VERTICAL);
		//위쪽에 보여주기
		this.layout.setGravity(Gravity.TOP);
        //스크롤바 보이기
		this.layout.setScrollbarFadingEnabled(false);

		//제목
		TextView text = new TextView(this);
		text.setBackgroundColor(Color.BLACK);
		text.setTextSize(20);
		layout.addView(text);

		//추가
		this.layout.addView(this.lv);

		// ネイピア数で価
		String digits = calc();

		// リスト
		ArrayList<String> listData = new ArrayList<String>();
		// The bound leaves out the last ten characters, the low digits where the truncation in
		// calc's repeated divisions can build up error. For the string "27182…", i=0 gives "2."
		// and then i=1 gives "1桁目 7" and i=2 gives "2桁目 1", so the row label counts places after
		// the decimal point.
		for(int i = 0; i < digits.length()-10; i++){
			String digit = digits.substring(i, i + 1);
			if(i<1){
				listData.add("                       "+digit+".");
			}else{
				listData.add(i+"桁目               "+digit);
			}
		}

		// アダプタを生成
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, R.layout.listview, listData);
		// リストビューにアダプタを結びつける
		this.lv.setAdapter(adapter);

		// リストビューにイベントリスナを登録
		this.lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		// レイアウトを表示
		setContentView(layout);
	}

	/**
	 * アクティビティが可視状態になった際の処理
	 */
	@Override
	protected void onStart() {
		super.onStart();

	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * アクティビティが前面に表示された際に呼ばれる
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The window is kept in a field so that onPause can clear the same flag. The lifecycle
		// always runs onResume before onPause, so the field is set by then.
		this.window = getWindow();
		// ウィンドウにフラグを付ける
		this.window.addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
	}


	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 別のアクティビティが前面に移った際に呼ばれる
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.window.clearFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
	}

	/**
	 * アクティビティが背面に移った際に呼ばれる
	 */
	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * アクティビティが破棄される直前に呼ばれる
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * アクティビティが再起動された際の処理
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		menu.add(0, 1, 0, "プライバシーポリシー");
		menu.add(0, 2, 0, "ExampleSoft Home Page");
		menu.add(0, 3, 0, "終了");

		return true;
	}

	/**
	 * オプションメニューアイテムが選択された時に呼ばれます。
	 **/
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The ids match those added in onCreateOptionsMenu. Cases 1 and 2 throw away the digit
		// list by loading R.layout.main, and only the home page gets JavaScript enabled. Every
		// item returns true.
		switch(item.getItemId()){
			case 1:
				setContentView(R.layout.main);
				WebView web = findViewById(R.id.webview);
				web.loadUrl("https://apps.examplesoft.example/android_appli/ex/privacy_policy.html");
				break;
			case 2:
				setContentView(R.layout.main);
				WebView wv = findViewById(R.id.webview);
				wv.getSettings().setJavaScriptEnabled(true);
				wv.loadUrl("https://apps.examplesoft.example/home/");
				break;
			case 3:
				finish();
		}
		return true;
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Returning true lets the menu be shown unchanged each time.
		return true;
	}

	//ネイピア数で価
	String calc(){
	    // 桁数
		BigInteger term = BigInteger.TEN.pow(10010);
		// The next divisor is 2, since the terms for 0! and 1! are already in sum.
		BigInteger divisor = BigInteger.valueOf(2);
		// The sum starts at 2·10^10010, which is 1/0! + 1/1! scaled by the fixed-point factor.
		BigInteger sum = term.shiftLeft(1);
		// Each pass turns term from 10^10010/(n−1)! into 10^10010/n!, using floor division. The
		// loop stops once n! passes 10^10010 and the term floors to zero. The sum is then about
		// e·10^10010, whose decimal string starts "2718…".
		while (!term.equals(BigInteger.ZERO)){
			term = term.divide(divisor);
			sum = sum.add(term);
			divisor = divisor.add(BigInteger.ONE);
		}
		return sum.toString();
	}
}
