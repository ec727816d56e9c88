/*
 * Checks that the project's GsonConverterFactory, fetched through a Retrofit instance, reads a
 * JSON response body into a USD2CNYBean and writes that bean back as the same JSON text with a
 * UTF-8 JSON content type.
 */
package com.lanvilio.lbanknew.network.host;

import static org.junit.Assert.assertEquals;

import com.lanvilio.lbanknew.Modules.Common.Data.USD2CNYBean;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;

public class GsonConverterFactoryTest {

    /**
     * Retrofit.Builder.build() throws without a base URL; the test only asks Retrofit for
     * converters and sends no request, so the loopback address is never contacted.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://127.0.0.1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @Test
    public void beansAreReadFromAndWrittenAsJson() throws Exception {
        USD2CNYBean bean = retrofit.<USD2CNYBean>responseBodyConverter(USD2CNYBean.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"USD2CNY\":6.88}"));
        assertEquals(6.88, bean.getUSD2CNY(), 0);

        RequestBody body = retrofit.<USD2CNYBean>requestBodyConverter(USD2CNYBean.class, new Annotation[0], new Annotation[0])
                .convert(bean);
        Buffer written = new Buffer();
        body.writeTo(written);
        assertEquals("{\"USD2CNY\":6.88}", written.readUtf8());
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
    }
}
