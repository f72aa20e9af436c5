/*
 * Fetches the category list off the UI thread and parses it into Category objects. On the UI
 * thread it then fills the spinner with their names and enables it. The same object then listens
 * for selections and maps the chosen position back into the kept list to set the configure
 * screen's category. Any fetch or parse failure becomes a null result and a toast, and the spinner
 * is left untouched.
 */
package com.appspot.swisscodemonkeys.pickup.widget;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the categories from the widget API ({"categories":[{"name":..,"id":..}]}) into the
 * spinner and enables it; the selected one becomes the configure screen's category.
 */
class CategoriesLoader extends AsyncTask<Void, Void, List<Category>>
    implements AdapterView.OnItemSelectedListener {
  private final WidgetConf conf;
  private final Spinner spinner;
  private final String url;
  /**
   * Set only in onPostExecute, before this object is registered as the listener, so onItemSelected
   * always finds it filled. Its order matches the spinner's names.
   */
  private List<Category> categories;

  CategoriesLoader(WidgetConf conf, Spinner spinner) {
    this.conf = conf;
    this.spinner = spinner;
    url = JokeFetcher.server(conf) + "/api/jokewidget/json_categories";
  }

  @Override
  protected List<Category> doInBackground(Void... unused) {
    try {
      JSONArray array = new JSONObject(JokeFetcher.get(url)).getJSONArray("categories");
      List<Category> list = new ArrayList<Category>();
      for (int i = 0; i < array.length(); i++) {
        JSONObject item = array.getJSONObject(i);
        list.add(new Category(item.getString("name"), item.getString("id")));
      }
      return list;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(List<Category> result) {
    if (result == null) {
      Toast.makeText(conf, "The categories could not be loaded.", Toast.LENGTH_LONG).show();
      return;
    }
    categories = result;
    List<String> names = new ArrayList<String>();
    // Names are copied in list order, so spinner position n maps to categories.get(n).
    for (Category category : result) {
      names.add(category.name);
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<String>(conf, android.R.layout.simple_spinner_item, names);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(this);
    spinner.setEnabled(true);
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    conf.category = categories.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
