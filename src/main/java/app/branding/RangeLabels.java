/*
 * Turns integer counts and measurements into fixed bucket label strings, and also supplies a fixed
 * list of currency entries. The constructor is private, so callers reach the methods through one
 * shared instance created when the class loads. The methods keep no state and never call one
 * another, so they can be used in any order. Each one runs a chain of range tests from the lowest
 * bucket upward, returns the first match, and returns a catch-all label when no test matches.
 */
package app.branding;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RangeLabels {
   /**
    * Assigned exactly once in the static block below; callers read this field instead of
    * constructing the class.
    */
   public static final RangeLabels instance;

   public final String levelRange(int level) {
      // Values 0 to 3 each get their own label, and the buckets after them are half-open, so 5
      // gives "4-5" and 30 gives "21-30". Any value that fails every test, including 31 and any
      // negative number, gets the final label, so -1 and 31 return the same string.
      String label = level == 0 ? "0" : (level == 1 ? "1" : (level == 2 ? "2" : (level == 3 ? "3" : (4 <= level && level < 6 ? "4-5" : (6 <= level && level < 8 ? "6-7" : (8 <= level && level < 11 ? "8-10" : (11 <= level && level < 14 ? "11-13" : (14 <= level && level < 17 ? "14-16" : (17 <= level && level < 21 ? "17-20" : (21 <= level && level < 31 ? "21-30" : "30以上"))))))))));
      return label;
   }

   public final String gradeRange(int grade) {
      // Uses the same boundaries and labels as levelRange, so a change to one of the two methods
      // makes them give different labels for the same number.
      String label = grade == 0 ? "0" : (grade == 1 ? "1" : (grade == 2 ? "2" : (grade == 3 ? "3" : (4 <= grade && grade < 6 ? "4-5" : (6 <= grade && grade < 8 ? "6-7" : (8 <= grade && grade < 11 ? "8-10" : (11 <= grade && grade < 14 ? "11-13" : (14 <= grade && grade < 17 ? "14-16" : (17 <= grade && grade < 21 ? "17-20" : (21 <= grade && grade < 31 ? "21-30" : "30以上"))))))))));
      return label;
   }

   public final String visitCountLabel(int count) {
      String label;
      // The values 0 to 6 map to their own digit strings. Every other value, negatives included,
      // takes the default label, so 7 and -2 both return it.
      switch(count) {
      case 0:
         label = "0";
         break;
      case 1:
         label = "1";
         break;
      case 2:
         label = "2";
         break;
      case 3:
         label = "3";
         break;
      case 4:
         label = "4";
         break;
      case 5:
         label = "5";
         break;
      case 6:
         label = "6";
         break;
      default:
         label = "7次及以上";
      }

      return label;
   }

   public final String durationRange(int duration) {
      // The first bucket groups 0 to 3, and every test has a lower bound, so a negative duration
      // fails them all. It then gets the final label, as 61 or more does. For example, 60 gives
      // "31-60" and 61 gives the final label.
      String label = 0 <= duration && duration < 4 ? "0-3" : (4 <= duration && duration < 6 ? "4-5" : (6 <= duration && duration < 11 ? "6-10" : (11 <= duration && duration < 16 ? "11-15" : (16 <= duration && duration < 21 ? "16-20" : (21 <= duration && duration < 31 ? "21-30" : (31 <= duration && duration < 61 ? "31-60" : "60以上"))))));
      return label;
   }

   public final String minuteRange(int minute) {
      // Zero stands alone, then the buckets are ten wide up to 60 and sixty wide up to 240. So 240
      // gives "181-240", while 241 and any negative value give ">240".
      String label = minute == 0 ? "0" : (1 <= minute && minute < 6 ? "1-5" : (6 <= minute && minute < 11 ? "6-10" : (11 <= minute && minute < 21 ? "11-20" : (21 <= minute && minute < 31 ? "21-30" : (31 <= minute && minute < 41 ? "31-40" : (41 <= minute && minute < 51 ? "41-50" : (51 <= minute && minute < 61 ? "51-60" : (61 <= minute && minute < 121 ? "61-120" : (121 <= minute && minute < 181 ? "121-180" : (181 <= minute && minute < 241 ? "181-240" : ">240"))))))))));
      return label;
   }

   public final String sizeRange(int size) {
      // The buckets are ten wide up to 60, then 61 to 90 and 91 to 150. So 90 gives "61-90", 150
      // gives "91-150", and 151 and negatives give the final label.
      String label = size == 0 ? "0" : (1 <= size && size < 6 ? "1-5" : (6 <= size && size < 11 ? "6-10" : (11 <= size && size < 21 ? "11-20" : (21 <= size && size < 31 ? "21-30" : (31 <= size && size < 41 ? "31-40" : (41 <= size && size < 51 ? "41-50" : (51 <= size && size < 61 ? "51-60" : (61 <= size && size < 91 ? "61-90" : (91 <= size && size < 151 ? "91-150" : "150以上")))))))));
      return label;
   }

   public final String countRange(int count) {
      // After the single values 0 and 1, the values 2 to 4 share a bucket and later buckets are
      // three or four wide. So 20 gives "17-20", while 31 and above and negatives give the final
      // label.
      String label = count == 0 ? "0" : (count == 1 ? "1" : (2 <= count && count < 5 ? "2-4" : (5 <= count && count < 8 ? "5-7" : (8 <= count && count < 11 ? "8-10" : (11 <= count && count < 14 ? "11-13" : (14 <= count && count < 17 ? "14-16" : (17 <= count && count < 21 ? "17-20" : (21 <= count && count < 31 ? "21-30" : "30以上"))))))));
      return label;
   }

   public final String wideRange(int count) {
      // Exact labels cover 0 to 10, then buckets widen from three to ten, twenty and finally a
      // hundred. Each test stops one past the top of its label's range, so 1000 gives "901-1000",
      // while 1001 and any negative value give the final label.
      String label = count == 0 ? "0" : (count == 1 ? "1" : (count == 2 ? "2" : (count == 3 ? "3" : (count == 4 ? "4" : (count == 5 ? "5" : (count == 6 ? "6" : (count == 7 ? "7" : (count == 8 ? "8" : (count == 9 ? "9" : (count == 10 ? "10" : (11 <= count && count < 14 ? "11-13" : (14 <= count && count < 17 ? "14-16" : (17 <= count && count < 21 ? "17-20" : (21 <= count && count < 31 ? "21-30" : (31 <= count && count < 41 ? "31-40" : (41 <= count && count < 51 ? "41-50" : (51 <= count && count < 61 ? "51-60" : (61 <= count && count < 71 ? "61-70" : (71 <= count && count < 81 ? "71-80" : (81 <= count && count < 91 ? "81-90" : (91 <= count && count < 101 ? "91-100" : (101 <= count && count < 121 ? "100-120" : (121 <= count && count < 141 ? "120-140" : (141 <= count && count < 161 ? "140-160" : (161 <= count && count < 181 ? "160-180" : (181 <= count && count < 201 ? "180-200" : (201 <= count && count < 301 ? "201-300" : (301 <= count && count < 401 ? "301-400" : (401 <= count && count < 501 ? "401-500" : (501 <= count && count < 601 ? "501-600" : (601 <= count && count < 701 ? "601-700" : (701 <= count && count < 801 ? "701-800" : (801 <= count && count < 901 ? "801-900" : (901 <= count && count < 1001 ? "901-1000" : "1000以上"))))))))))))))))))))))))))))))))));
      return label;
   }

   public final String smallCountLabel(int count) {
      // Values 6 to 9 are grouped together. Ten and above, and any negative value, give the final
      // label.
      String label = count == 0 ? "0" : (count == 1 ? "1" : (count == 2 ? "2" : (count == 3 ? "3" : (count == 4 ? "4" : (count == 5 ? "5" : (6 <= count && count < 10 ? "6-9" : "10及以上"))))));
      return label;
   }

   public final List<String> currencyCodes() {
      // Each entry starts with a three-letter code and a hyphen, followed by descriptive text that
      // may hold more hyphens, as in "XSU-SUCRE-苏克雷". Code that extracts the currency code should
      // take only the text before the first hyphen, not split on every hyphen. The list comes back
      // in the order written here.
      List codes = CollectionsKt.listOf(new String[]{"USD-美元", "EUR-欧元", "INR-印度卢比", "AUD-澳元", "GBP-英镑", "XCD-东加勒比元", "ANG-荷属安的列斯盾", "NOK-挪威克朗", "NZD-新西兰元", "MAD-摩洛哥迪纳姆", "DKK-丹麦克朗", "ZAR-兰特", "CHF-瑞士法郎", "XPF-非洲金融共同体法郎", "XOF-多哥非洲共同体法郎", "XAF-多哥非洲共同体法郎", "XSU-SUCRE-苏克雷", "BTN-不丹-努扎姆", "CNY-中国-人民币元", "MOP-中国澳门-澳元", "HKD-中国香港-港元", "UAH-乌克兰-格里夫尼亚", "UZS-乌兹别克斯坦-乌兹别克斯坦萨", "UGX-乌干达-乌干达先令", "UYI-乌拉圭-乌拉圭比索", "UYU-乌拉圭-乌拉圭比索", "YER-也门-也门里亚尔", "AMD-亚美尼亚-亚美尼亚德拉姆", "ILS-以色列-新谢克尔", "IQD-伊拉克-伊拉克第纳尔", "IRR-伊朗(伊斯兰共和国)-伊朗里亚尔", "BWP-伯兹瓦纳-普拉", "BZD-伯利兹城-伯利兹元", "RUB-俄罗斯联邦-俄罗斯卢布", "BGN-保加利亚-保加利亚列瓦", "HRK-克罗地亚-库纳", "GMD-冈比亚-达拉西", "ISK-冰岛-冰岛克朗", "GNF-几内亚-几内亚法郎", "CDF-刚果（刚果民主共和国）-刚果法郎", "LYD-利比亚-利比亚第纳尔", "LRD-利比里亚-利比里亚元", "CAD-加拿大-加元", "GHS-加纳-加纳赛地", "HUF-匈牙利-福林", "SSP-南苏丹-南苏丹镑", "QAR-卡塔尔-卡塔尔里亚尔", "RWF-卢旺达-卢旺达法郎", "IDR-印度尼西亚-卢比", "GTQ-危地马拉-格查尔", "ERN-厄立特里亚国-纳法克", "CUC-古-可兑换比索", "CUP-古巴-古巴比索", "TWD-台湾-(中国的一个省份)", "KGS-吉尔吉斯斯坦-索姆", "DJF-吉布提-吉布提法郎", "KZT-哈萨克斯坦-腾格", "COP-哥伦比亚-哥伦比亚比索", "COU-哥伦比亚-哥伦比亚Unidad", "CRC-哥斯达尼加-哥斯达尼家科朗", "XDR-国际货币基金组织（IMF）-", "TMT-土库曼斯坦-土库曼斯坦新马纳特", "TRY-土耳其-土耳其里拉", "STN-圣多美与普林希比共和国-多布拉", "SHP-圣赫勒拿、阿森松与特里斯坦达库尼亚-圣赫勒拿镑", "GYD-圭亚那-圭亚那元", "TZS-坦桑尼亚，联合共和国-坦桑尼亚先令", "EGP-埃及-埃及镑", "ETB-埃塞俄比亚-埃塞俄比亚比尔", "TJS-塔吉克斯坦-索摩尼", "RSD-塞尔维亚-塞尔维亚第纳尔", "SLL-塞拉利昂-利昂", "SCR-塞舌尔-塞舌尔卢比", "MXN-墨西哥-墨西哥比索", "MXV-墨西哥-墨西哥基金（UDI）", "DOP-多米尼加共和国-多米尼加比索", "VEF-委内瑞拉玻利瓦尔共和国-玻利瓦尔", "BDT-孟加拉国-塔卡", "AOA-安哥拉-宽扎", "NIO-尼加拉瓜-尼加拉瓜新科多巴", "NGN-尼日利亚-奈拉", "NPR-尼泊尔-尼泊尔卢比", "BSD-巴哈马群岛-巴哈马元", "PKR-巴基斯坦-巴基斯坦卢比", "BBD-巴巴多斯-巴巴多斯元", "PGK-巴布亚新几内亚-基那", "PYG-巴拉圭-瓜拉尼", "PAB-巴拿马-巴波亚", "BHD-巴林-巴林第纳尔", "BRL-巴西-巴西雷亚尔", "BIF-布隆迪-布隆迪法郎", "KYD-开曼群岛-开曼群岛元", "SBD-所罗门群岛-所罗门群岛元", "CZK-捷克共和国-捷克克朗", "MDL-摩尔多瓦共和国-摩尔多瓦尼乌", "BND-文莱达鲁萨兰国-文莱元", "FJD-斐济-斐济元", "SZL-斯威士兰-里兰基尼", "LKR-斯里兰卡-斯里兰卡卢比", "SGD-新加坡-新加坡元", "JPY-日本-日元", "CLF-智利-智利资金", "CLP-智利-智利比索", "KPW-朝鲜-(朝鲜民主共和国’S)", "KHR-柬埔寨-瑞尔", "GEL-格鲁吉亚-拉里", "MRU-毛里塔尼亚-乌吉亚", "MUR-毛里求斯-毛里求斯卢比", "TOP-汤加-潘加’", "SAR-沙特阿拉伯-沙特里亚尔", "PLN-波兰-兹罗提", "BAM-波斯尼亚和黑塞哥维那-可兑换马克", "THB-泰国-泰铢", "ZWL-津巴布韦-津巴布韦元", "HNL-洪都拉斯-伦皮拉", "HTG-海地-古德", "JMD-牙买加-牙买加元", "TTD-特立达与多巴哥-特立达与多巴哥元", "BOB-玻利维亚（多民族玻利维亚国）-玻利维亚诺", "BOV-玻利维亚（多民族玻利维亚国）-玻利维亚资金", "SEK-瑞典-瑞典克朗", "CHE-瑞士-WIR欧元", "CHW-瑞士-WIR法郎", "VUV-瓦努阿图-瓦图", "BYR-白俄罗斯-白俄罗斯卢布", "BMD-百慕大群岛-百慕大元", "GIP-直布罗陀-直布罗陀镑", "FKP-福克兰群岛[马尔维纳斯群岛]-福克兰群岛镑", "KWD-科威特-科威特第纳尔", "KMF-科摩罗-科摩罗法郎", "PEN-秘鲁-新索尔", "TND-突尼斯-突尼斯第纳尔", "SOS-索马里-索马里先令", "JOD-约旦-约旦第纳尔", "NAD-纳米比亚-纳米比亚元", "CVE-维德角-佛得角埃斯库多", "MMK-缅甸-缅甸元", "RON-罗马尼亚-罗马尼亚列伊", "USN-美国-美元（次日）", "LAK-老挝人民’S民主共和国-基普", "KES-肯尼亚-肯尼亚先令", "SDG-苏丹-苏丹镑", "SRD-苏里南-苏里南元", "MZN-莫桑比克-莫桑比克梅蒂卡尔", "LSL-莱索托-鲁梯", "PHP-菲律宾-菲律宾比索", "SVC-萨尔瓦多-萨尔瓦多科朗", "WST-萨摩亚-塔拉", "MNT-蒙古国-图格里克", "ZMW-赞比亚-赞比亚克瓦查", "VND-越南-越南盾", "AZN-阿塞拜疆-阿塞拜疆马纳特", "AFN-阿富汗-阿尼", "DZD-阿尔及利亚-阿尔及利亚第纳尔", "ALL-阿尔巴尼亚-列克", "SYP-阿拉伯叙利亚共和国-叙利亚镑", "AED-阿拉伯联合酋长国-阿联酋迪拉姆", "OMR-阿曼-阿曼里亚尔", "ARS-阿根廷-阿根廷比索", "AWG-阿鲁巴岛-阿鲁巴弗洛林", "XUA-非洲开发银行组织成员国-非洲发展银行账户单位", "KRW-韩国(韩国共和国)-韩元", "MKD-马其顿（前南斯拉夫的马其顿共和国）-第纳尔", "MVR-马尔代夫-拉菲亚", "MWK-马拉维-克瓦查", "MYR-马来西亚-马来西亚林吉特", "MGA-马达加斯加-阿里亚里", "LBP-黎巴嫩-黎巴嫩镑"});
      return codes;
   }

   public final String ageRange(int value) {
      // Zero stands alone, then the buckets run 1 to 3, 4 to 6 and 7 to 10, then five wide from
      // 11. So 40 gives "36-40", while 41 and any negative value give ">40".
      String label = value == 0 ? "0" : (1 <= value && value < 4 ? "1-3" : (4 <= value && value < 7 ? "4-6" : (7 <= value && value < 11 ? "7-10" : (11 <= value && value < 16 ? "11-15" : (16 <= value && value < 21 ? "16-20" : (21 <= value && value < 26 ? "21-25" : (26 <= value && value < 31 ? "26-30" : (31 <= value && value < 36 ? "31-35" : (36 <= value && value < 41 ? "36-40" : ">40")))))))));
      return label;
   }

   /**
    * Being private leaves the instance built in the static block as the only one.
    */
   private RangeLabels() {
   }

   static {
      // Runs once when the class is initialised, before any caller can read the instance field.
      RangeLabels created = new RangeLabels();
      instance = created;
   }
}
