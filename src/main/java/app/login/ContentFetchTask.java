package app.login;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import network.ExecutorHolder;
import app.storage.CacheFiles;
import app.ui.AppUtils;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.EpgEvent;

public final class ContentFetchTask implements Runnable {
    public final String baseUrl;
    public final Context context;
    public final Consumer callback;
    public final CountDownLatch latch;
    public final int kind;

    public ContentFetchTask(String url, Context context, Consumer callback, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.baseUrl = url;
        this.context = context;
        this.callback = callback;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String url = baseUrl;
                Context context = this.context;
                Consumer callback = this.callback;
                CountDownLatch latch = this.latch;
                try {
                    String filmesJson = ExecutorHolder.fetch(url + "&action=get_vod_streams");
                    ConteudoCache.filmesJson = filmesJson;
                    if (filmesJson != null && !filmesJson.isEmpty()) {
                        ConteudoCache.listaFilmesGeral = AuthClient.parseMovies(filmesJson);
                        CacheFiles.save(context, "filmes.json", filmesJson);
                        Log.d("ContentService", "Filmes baixados e parseados: " + ConteudoCache.listaFilmesGeral.size());
                    } else {
                        Log.e("ContentService", "Filmes JSON nulo ou vazio.");
                    }
                    AppUtils.emitMoviesLabel(callback);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar filmes: " + e.getMessage());
                } finally {
                    latch.countDown();
                }

                break;
            case 1:
                String urlCatMovie = baseUrl;
                Context ctxCatMovie = this.context;
                Consumer cbkCatMovie = this.callback;
                CountDownLatch latchCatMovie = this.latch;
                try {
                    String catFilmesJson = ExecutorHolder.fetch(urlCatMovie + "&action=get_vod_categories");
                    ConteudoCache.categoriasFilmesJson = catFilmesJson;
                    if (catFilmesJson != null && !catFilmesJson.isEmpty()) {
                        ConteudoCache.listaCategoriasFilmes = AuthClient.parseMovieCategories(catFilmesJson);
                        CacheFiles.save(ctxCatMovie, "categorias_filmes.json", catFilmesJson);
                        Log.d("ContentService", "Categorias de Filmes baixadas e parseadas: " + ConteudoCache.listaCategoriasFilmes.size());
                    } else {
                        Log.e("ContentService", "Categorias de Filmes JSON nulo ou vazio.");
                    }
                    AppUtils.emitMovieCategoriesLabel(cbkCatMovie);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar categorias de filmes: " + e.getMessage());
                } finally {
                    latchCatMovie.countDown();
                }
                break;
            case 2:
                String urlSeries = baseUrl;
                Context ctxSeries = this.context;
                Consumer cbkSeries = this.callback;
                CountDownLatch latchSeries = this.latch;
                try {
                    String seriesJson = ExecutorHolder.fetch(urlSeries + "&action=get_series");
                    ConteudoCache.seriesJson = seriesJson;
                    if (seriesJson != null && !seriesJson.isEmpty()) {
                        ConteudoCache.listaSeriesGeral = AuthClient.parseSeries(seriesJson);
                        CacheFiles.save(ctxSeries, "series.json", seriesJson);
                        Log.d("ContentService", "S\u00e9ries baixadas e parseadas: " + ConteudoCache.listaSeriesGeral.size());
                    } else {
                        Log.e("ContentService", "S\u00e9ries JSON nulo ou vazio.");
                    }
                    AppUtils.emitSeriesLabel(cbkSeries);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar s\u00e9ries: " + e.getMessage());
                } finally {
                    latchSeries.countDown();
                }
                break;
            case 3:
                String urlCatSeries = baseUrl;
                Context ctxCatSeries = this.context;
                Consumer cbkCatSeries = this.callback;
                CountDownLatch latchCatSeries = this.latch;
                try {
                    String catSeriesJson = ExecutorHolder.fetch(urlCatSeries + "&action=get_series_categories");
                    ConteudoCache.seriesCategoriasJson = catSeriesJson;
                    if (catSeriesJson != null && !catSeriesJson.isEmpty()) {
                        ConteudoCache.listaCategoriasSeries = AuthClient.parseSeriesCategories(catSeriesJson);
                        CacheFiles.save(ctxCatSeries, "categorias_series.json", catSeriesJson);
                        Log.d("ContentService", "Categorias de S\u00e9ries baixadas e parseadas: " + ConteudoCache.listaCategoriasSeries.size());
                    } else {
                        Log.e("ContentService", "Categorias de S\u00e9ries JSON nulo ou vazio.");
                    }
                    AppUtils.emitSeriesCategoriesLabel(cbkCatSeries);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar categorias de s\u00e9ries: " + e.getMessage());
                } finally {
                    latchCatSeries.countDown();
                }
                break;
            case 4:
                String urlEpg = baseUrl;
                Context ctxEpg = this.context;
                Consumer cbkEpg = this.callback;
                CountDownLatch latchEpg = this.latch;
                try {
                    Map<String, List<EpgEvent>> epgData = ConteudoCache.baixarEProcessarEpg(urlEpg);
                    ConteudoCache.mapEpgEventos.clear();
                    if (epgData != null && !epgData.isEmpty()) {
                        ConteudoCache.mapEpgEventos.putAll(epgData);
                        String epgXml = ExecutorHolder.fetch(urlEpg);
                        if (epgXml != null) {
                            CacheFiles.save(ctxEpg, "epg.xml", epgXml);
                            Log.d("ContentService", "EPG XML salvo em disco. Tamanho: " + epgXml.length());
                        } else {
                            Log.w("ContentService", "Falha ao baixar EPG XML para salvar em disco.");
                        }
                        Log.d("ContentService", "EPG baixado e populado no ConteudoCache. Total de canais com EPG: " + ConteudoCache.mapEpgEventos.size());
                    } else {
                        Log.w("ContentService", "EPG baixado/processado retornou vazio.");
                    }
                    AppUtils.emitEpgLabel(cbkEpg);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar EPG: " + e.getMessage());
                } finally {
                    latchEpg.countDown();
                }
                break;
            case 5:
                String urlCanais = baseUrl;
                Context ctxCanais = this.context;
                Consumer cbkCanais = this.callback;
                CountDownLatch latchCanais = this.latch;
                try {
                    String canaisJson = ExecutorHolder.fetch(urlCanais + "&action=get_live_streams");
                    ConteudoCache.canaisJson = canaisJson;
                    if (canaisJson != null && !canaisJson.isEmpty()) {
                        ConteudoCache.listaCanais = AuthClient.parseChannels(canaisJson);
                        CacheFiles.save(ctxCanais, "canais.json", canaisJson);
                        Log.d("ContentService", "Canais baixados e parseados: " + ConteudoCache.listaCanais.size());
                    } else {
                        Log.e("ContentService", "Canais JSON nulo ou vazio.");
                    }
                    AppUtils.emitChannelsLabel(cbkCanais);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar canais: " + e.getMessage());
                } finally {
                    latchCanais.countDown();
                }
                break;
            default:
                String urlCatCanal = baseUrl;
                Context ctxCatCanal = this.context;
                Consumer cbkCatCanal = this.callback;
                CountDownLatch latchCatCanal = this.latch;
                try {
                    String catCanaisJson = ExecutorHolder.fetch(urlCatCanal + "&action=get_live_categories");
                    ConteudoCache.categoriasCanaisJson = catCanaisJson;
                    if (catCanaisJson != null && !catCanaisJson.isEmpty()) {
                        ConteudoCache.listaCategoriasCanais = AuthClient.parseCategories(catCanaisJson);
                        CacheFiles.save(ctxCatCanal, "categorias_canais.json", catCanaisJson);
                        Log.d("ContentService", "Categorias de Canais baixadas e parseadas: " + ConteudoCache.listaCategoriasCanais.size());
                    } else {
                        Log.e("ContentService", "Categorias de Canais JSON nulo ou vazio.");
                    }
                    AppUtils.emitChannelCategoriesLabel(cbkCatCanal);
                } catch (Exception e) {
                    Log.e("ContentService", "Erro ao baixar categorias de canais: " + e.getMessage());
                } finally {
                    latchCatCanal.countDown();
                }
                break;
        }
    }
}
