/*
 * Orders map keys by natural String order and logs each compared pair at info level; compareTo
 * throws on a null key.
 */
package cn.nortalin.servicedoc.web;

import java.util.Comparator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  功能描述：比较器
 */
public class MapKeyComparator implements Comparator<String> {
    private final Log logger = LogFactory.getLog(getClass());

    @Override
    public int compare(String str1, String str2) {
        logger.info("{" + str1 +"----------"+str2+"}");
        return str1.compareTo(str2);
    }
}
