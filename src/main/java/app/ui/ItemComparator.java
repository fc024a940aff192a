package app.ui;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import java.util.Comparator;

import rp.unirpdemo.ConteudoCache;
import rp.unirpdemo.models.Canal;
import rp.unirpdemo.models.Filme;
import rp.unirpdemo.models.Serie;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i)
    {
        this.kind = i;
    }

    @Override
    public final int compare(Object object, Object object2)
    {
        int result = 0;
        switch(kind)
        {
        case 0:
        {
            Filme filme = (Filme)object;
            Filme filme1 = (Filme)object2;
            String id = filme.getId();
            String id2 = filme1.getId();
            // Descending numeric id; ids that are not numbers compare as equal
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
            }
            return result;
        }

        case 1:
        {
            Filme filme = (Filme)object;
            Filme filme1 = (Filme)object2;
            String id = filme.getId();
            String id2 = filme1.getId();
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
            }
            return result;
        }

        case 2:
        {
            Serie serie = (Serie)object;
            Serie serie1 = (Serie)object2;
            String id = serie.getId();
            String id2 = serie1.getId();
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
            }
            return result;
        }

        case 3:
        {
            Serie serie = (Serie)object;
            Serie serie1 = (Serie)object2;
            String id = serie.getId();
            String id2 = serie1.getId();
            try
            {
                int parsed = Integer.parseInt(id);
                result = Integer.compare(Integer.parseInt(id2), parsed);
            }
            catch(NumberFormatException numberformatexception)
            {
            }
            return result;
        }

        case 4:
        {
            // Shorter arrays first, then byte by byte
            byte[] bytes = (byte[])object;
            byte[] bytes2 = (byte[])object2;
            if(bytes.length == bytes2.length)
            {
                for(int i = 0; i < bytes.length; i++)
                {
                    byte byte0 = bytes[i];
                    byte byte1 = bytes2[i];
                    if(byte0 != byte1)
                        return byte0 - byte1;
                }

                return result;
            }
            result = bytes.length - bytes2.length;
            return result;
        }

        case 5:
            return LeastRecentlyUsedCacheEvictor.a((CacheSpan)object, (CacheSpan)object2);

        case 6:
            return SlowMotionData.Segment.a((SlowMotionData.Segment)object, (SlowMotionData.Segment)object2);

        case 7:
            return ConteudoCache.compareChannels((Canal)object, (Canal)object2);

        case 8:
        {
            Canal canal = (Canal)object;
            Canal canal1 = (Canal)object2;
            return ConteudoCache.getQualityOrder(canal1.getQualidade()) - ConteudoCache.getQualityOrder(canal.getQualidade());
        }

        case 9:
        {
            Canal canal = (Canal)object;
            Canal canal1 = (Canal)object2;
            return ConteudoCache.getQualityOrder(canal1.getQualidade()) - ConteudoCache.getQualityOrder(canal.getQualidade());
        }

        default:
        {
            Canal canal = (Canal)object;
            return ConteudoCache.getQualityOrder(((Canal)object2).getQualidade()) - ConteudoCache.getQualityOrder(canal.getQualidade());
        }
        }
    }
}
