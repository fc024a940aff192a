package app.login;

import app.strings.StringDecoder2;
import network.ExecutorHolder;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Categoria;
import rp.unirpdemo.models.CategoriaFilme;
import rp.unirpdemo.models.CategoriaSerie;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public abstract class AuthClient {
    public static final ExecutorService executor = Executors.newFixedThreadPool(6);

    public static boolean loadAllContent(Context context, String username, String password, String baseUrl, Consumer<Object> progressConsumer) {
        String prefix = StringDecoder2.YkAKoˏᵎᵢʿʿﾞᵎﹶʾBwTDN();
        String separator = StringDecoder2.gHbktˑᵢᵔˑᐧʽˋⁱﾞﹳᵎˉʾʼbCsbV();
        String contentUrl = baseUrl + prefix + ExecutorHolder.encode(username) + separator + ExecutorHolder.encode(password);
        String alternateUrl = baseUrl + StringDecoder2.ldgfLᵎˈˏﾞˉˆˏﾞˊʻˎˆ_ʿﹳٴHEoUg() + ExecutorHolder.encode(username) + separator + ExecutorHolder.encode(password);

        CountDownLatch latch = new CountDownLatch(8);
        final String tag = StringDecoder2.kurTaᴵʾﹳˑٴᐧkBnad();
        Log.d(tag, StringDecoder2.fTUEZˆˈיˊˏᐧˑʻˉﹳʻʾʿⁱrExbd());

        ContentFetchTask fetchTask = new ContentFetchTask(contentUrl, context, progressConsumer, latch, 5);
        executor.execute(fetchTask);

        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 6));

        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 0));
        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 1));
        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 2));

        executor.execute(new ContentFetchTask(contentUrl, context, progressConsumer, latch, 3));
        executor.execute(new ContentFetchTask(alternateUrl, context, progressConsumer, latch, 4));

        executor.execute(new EpisodesLoader(context, progressConsumer, latch, 0));

        boolean success = false;
        try {
            Log.d(tag, StringDecoder2.YbrhBـˆٴʼˏʻᐧʾˋיˏﹶˊˉsCtRd());
            success = latch.await(120, TimeUnit.SECONDS);

            if (!success) {
                Log.e(tag, StringDecoder2.jSPuyٴʿⁱⁱᵢⁱﹳיᵎˊˉʾـʽʽﾞYJGTi());
            } else {
                Log.d(tag, StringDecoder2.LuYFJʻⁱˏˆﾞˉˎﹶˑﹳﾞיˈˎᵢˎˎˉﹳˑˏJwkqe());
            }
        } catch (InterruptedException e) {
            Log.e(tag, StringDecoder2.AkVGhˋʻˊᵎٴﹳᴵˎـˆˈᵔיٴᵢᐧٴˆᴵᵎEfSwc() + e.getMessage());
            Thread.currentThread().interrupt();
        }

        ConteudoCache.parseAllCachedContent(context);
        ConteudoCache.isObjectCachePopulated = true;
        Log.d(tag, StringDecoder2.ycZduﾞˑᵎᵢˊᵎˋʼˉʼᵎᵢʾXrcGS());
        return success;
    }

    public static ArrayList<Canal> parseChannels(String json) throws JSONException {
        ArrayList<Canal> arrayList = new ArrayList();
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            Canal channel = new Canal(object.optString(StringDecoder2.GsQnVᵎﾞˋˉˈˆᐧʼᐧʾﾞיــFtDUF()), object.optString(StringDecoder2.fdBwIˉᴵˋᵔˈˏٴᵔⁱﾞʻﹳAImyA()), object.optString(StringDecoder2.lYIEzʾʿﹳˆʾᴵʾᵔˈﹶˊﹳﹶיﹶˉˉٴEHSkq()), object.optString(StringDecoder2.uwsLtˉˊᵔˉˋﾞˊᵢˎﹶwqbPy()), object.optString(StringDecoder2.dfVgfﹶٴˋﾞˆˎˎʼᵔˋﹶˆʼˑיˑpmPRO()), object.optString(StringDecoder2.LVOTEˎᵔـʿˋˏˑיˊˑʾﾞᵔٴﹳˉARvpH()));
            arrayList.add(channel);
        }
        return arrayList;
    }

    public static ArrayList<Categoria> parseCategories(String json) throws JSONException {
        ArrayList<Categoria> arrayList = new ArrayList();
        arrayList.add(new Categoria(StringDecoder2.eTtAnᵔᴵˊﾞˊﹶˉʿˎˆᴵᵔˏᴵKRooe(), StringDecoder2.FnnHHיﾞﹶﹶʻﹶˊʾﹳʿᴵˏʼˈﹳʽPaiYZ()));
        arrayList.add(new Categoria(StringDecoder2.GDpTcˋᵢᵢⁱﾞٴˎˑˋﹶﾞיᵢᵎjcuzM(), StringDecoder2.EJHhqˏˊʻـʻᵔˎˆﹳˈctAdW()));
        arrayList.add(new Categoria(StringDecoder2.OGdnvˉᐧˊᵎʽᵔـˏـˑTWKdt(), StringDecoder2.warTOⁱᵎᵢٴˆˏᐧˏﾞˆʻˋʻˆﾞʿـʾWordN()));
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            arrayList.add(new Categoria(object.optString(StringDecoder2.hjdEgˆˏˏʽﾞיˎⁱﹶᐧʽᵔˉʾᴵʾBWSiV()), object.optString(StringDecoder2.dbjnqʾﹳـﹳˊʾיﾞˉᴵᵢmoqTg())));
        }

        return arrayList;
    }

    public static ArrayList<CategoriaFilme> parseMovieCategories(String json) throws JSONException {
        ArrayList<CategoriaFilme> arrayList = new ArrayList();
        arrayList.add(new CategoriaFilme(StringDecoder2.UMxWnיˊˈˈʼᵎˎʼᵎˊˉᵢXePie(), StringDecoder2.dxyLjⁱˎˑﹳˈٴﹳⁱﹳʼˊˋᵢˎˉˑˋﹳnpsFL()));
        arrayList.add(new CategoriaFilme(StringDecoder2.BitjrʾʽˉᵎˆˉˆˊᵢⁱˉˆKuRIb(), StringDecoder2.LnbaKˊᵎᴵᵢـˏיⁱʼיˈᐧˈـ_ʿRpABd()));
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            arrayList.add(new CategoriaFilme(object.optString(StringDecoder2.ifkslـˎᵢﹳﹶˋʼⁱٴـﹶﹳᵎˎיˏᐧʼʿˎvPOQy()), object.optString(StringDecoder2.FAUjgٴˉﾞˊˎᴵⁱˈᐧᵢˉᵔʿᵢˈٴᵔIKTsW())));
        }

        return arrayList;
    }

    public static ArrayList<CategoriaSerie> parseSeriesCategories(String json) throws JSONException {
        ArrayList<CategoriaSerie> arrayList = new ArrayList();
        arrayList.add(new CategoriaSerie(StringDecoder2.ZbXaJᴵᴵʻˉٴᐧיˈٴʻﹳⁱʼˉⁱˑᵢʽIqbVM(), StringDecoder2.CgIxtˑˏʼᐧﹳﹳˊˎᵢـˆʼˋᵢʼʻﾞⁱTuFtj()));
        arrayList.add(new CategoriaSerie(StringDecoder2.dBdyqʻʿˈˏᴵʼBLDDO(), StringDecoder2.QMJIgˆˏᵔᵎˏˏﾞᴵˎיʼʽᴵﹳCUIPV()));
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            arrayList.add(new CategoriaSerie(object.optString(StringDecoder2.kymYlʾﹳˎᵔʾـʾᐧﹳʻˉʻˆʿBlOCu()), object.optString(StringDecoder2.jkzniﾞʼʻᵔʿﹶˆˑﹶﹳˉʾNXZNL())));
        }

        return arrayList;
    }

    public static ArrayList<Filme> parseMovies(String json) throws JSONException {
        ArrayList<Filme> arrayList = new ArrayList();
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            Filme movie = new Filme(object.optString(StringDecoder2.kPICAﾞˊᵔˏﹶᐧיʾᵎﹳJkHkB()), object.optString(StringDecoder2.pXKUCˆⁱUkPAH()), object.optString(StringDecoder2.GjvubˑٴᐧᵔˊˋˆᐧיٴיﹶtNAbs()), object.optString(StringDecoder2.xtlPZـʽיـʻˈˊˎﹳᐧᴵᵎⁱʼــﾞTXUFx(), ""), object.optString(StringDecoder2.GIUGBᵎˑˎˆʼיᵔˎˉˎGLrkY(), ""), object.optString(StringDecoder2.viZvxˎˎˉʿˏʽˏﾞʿיˉﹳJmQHa(), ""), object.optString(StringDecoder2.zmxxpʻˆˏˑˏˈᴵˊKMuzd(), ""), object.optString(StringDecoder2.zcxwUˊיᵢʽˊﹳﹳˆיˏˑⁱXBQvw(), null));
            arrayList.add(movie);
        }

        return arrayList;
    }

    public static ArrayList<Serie> parseSeries(String json) throws JSONException {
        ArrayList<Serie> arrayList = new ArrayList();
        JSONArray jsonArray = new JSONArray(json);

        for(int i = 0; i < jsonArray.length(); ++i) {
            JSONObject object = jsonArray.getJSONObject(i);
            Serie serie = new Serie();
            serie.setId(object.optString(StringDecoder2.awkCVᵔˊˑˈـﹶˏˏˋᵔﹳʼˋᵎˎٴˉᵔˊﹳxXjml()));
            serie.setName(object.optString(StringDecoder2.fLmTHٴˏᴵˆʼʾᵔˎˑˑﹶᵔᵎᐧﹶˏⁱˈᴵᵔPgZDi()));
            String fallbackIcon = object.optString(StringDecoder2.mDIzkﹳˉﹳʾʾـᵔˊᴵᴵᴵˈﹶʾⁱISVhT(), "");
            serie.setStreamIcon(object.optString(StringDecoder2.AtjCpˋٴˋיʼˋᴵᴵˉʻיˏﹳʽᵔـmMoJl(), fallbackIcon));
            serie.setPlot(object.optString(StringDecoder2.NjVHhˊʽᵎᵎᵔـʽˋˋˈיᵎˑLauHm(), ""));
            serie.setCategoryId(object.optString(StringDecoder2.HsFXQـˏˎˆﾞˊﹶʽﾞʻˏYElND(), ""));
            serie.setTmdbId(object.optString(StringDecoder2.BXEdMʼᴵﹶʽˎٴʽיـʻʿʾיˋˑיˈʾCFnwW(), null));
            arrayList.add(serie);
        }

        return arrayList;
    }
}
